/*
 * Loads the list of law versions from the API, falling back to the local database when the network
 * is unavailable, and fills the activity's adapter. Either source goes through
 * populateLawVersions. That step marks the version matching the current app language, sorts the
 * list, appends a save button item and writes the list to the database.
 */
package com.lanrifen.features.settings.version.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchVersionsState : AbstractVersionSettingsActivityState() {

    private val versionsDao = IFABApp.daggerComponent.database.lawVersionDao()

    override fun onAppliedState(stateContext: VersionSettingsActivity) {
        super.onAppliedState(stateContext)
        fetchAllLawVersions()
    }

    private fun fetchAllLawVersions() {
        // Handlers are set here only for an OK result and a network error. Both feed the same
        // populate step.
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileLawVersionDTO>>()
            .onOK { lawVersions -> populateLawVersions(lawVersions.map { it.toEntity() }) }
            .onNetworkConnectionError { loadVersionsFromDb() }
            .build()

        // The request is tied to the season refresh layout. The subscription ends when the
        // activity is destroyed, so results do not reach a destroyed activity.
        ApiCaller.request { it.fetchAllLawVersions() }
            .withRefreshLayout(stateContext.contentBinding.seasonSettingsRefreshLayout)
            .toObservable()
            .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
            .subscribeWith(subscriber)
    }

    private fun loadVersionsFromDb() {
        populateLawVersions(versionsDao.findAllLawVersions())
    }

    private fun populateLawVersions(lawVersions: List<LawVersion>) {
        val activityVersionId = stateContext.currentAppLanguage.lawVersionId
        // If no version has that id, selectedVersion keeps its previous value, initially the null
        // object.
        lawVersions.find { it.id == activityVersionId }
            ?.let { stateContext.versionsAdapter.selectedVersion = it }

        // Sorted newest year first, so years 18, 20, 19 display as 20, 19, 18. The footer item is
        // added afterwards, so it always sits last.
        stateContext.versionsAdapter.refresh(lawVersions.sortedByDescending { it.year })
        stateContext.versionsAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_save))

        // Also runs for the database fallback, writing back the list that was just read.
        versionsDao.persistLawVersions(lawVersions)
    }
}
