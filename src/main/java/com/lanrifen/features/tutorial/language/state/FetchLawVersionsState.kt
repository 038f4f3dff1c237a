/*
 * Loads every law version, stores the list on the activity, chooses one version and moves to
 * FetchLanguagesState for it. The choice prefers the version equal to the app's current version
 * and otherwise takes the highest version number. A network connection error opens the offline
 * dialog, and the request is disposed when the activity is destroyed.
 */
package com.lanrifen.features.tutorial.language.state

import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchLawVersionsState : AbstractLanguageTutorialActivityState() {

    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)

        fetchAllLawVersion()
    }

    private fun fetchAllLawVersion() {
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileLawVersionDTO>>()
            .onOK { lawVersionDTOS -> this.fetchLanguages(lawVersionDTOS.map { lawVersionDTO -> lawVersionDTO.toEntity() }) }
            .onNetworkConnectionError { openOfflineDialog() }
            .build()
            .also {
                ApiCaller.request { service -> service.fetchAllLawVersions() }
                    .withRefreshLayout(stateContext.contentBinding.lawLanguageRefreshLayout)
                    .toObservable()
                    .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                    .subscribeWith(it)
            }
    }

    private fun fetchLanguages(lawVersions: List<LawVersion>) {
        // The full list is stored before a version is chosen, so it is kept even if no state
        // change follows.
        stateContext.lawVersions = lawVersions

        // default is the latest version available
        var lawVersion = lawVersions.maxByOrNull { it.version }

        // try to get the law version of the app...
        val appVersion = IFABApp.daggerComponent.appStateUtil.provideCurrentVersion()
        // Example: versions 3, 4 and 5 with app version 4 pick 4; with app version 6 no match
        // exists and 5 stays chosen.
        val preselectedVersion = lawVersions.firstOrNull { it.version == appVersion.version }
        if (preselectedVersion != null) {
            lawVersion = preselectedVersion
        }

        // With an empty list maxByOrNull gives null, so no next state is set and the activity
        // stays in this state.
        lawVersion?.let { stateContext.setState(FetchLanguagesState(it)) }
    }

    override fun unlockOnSuccess() {}
}
