/*
 * This is the starting state of the version settings screen. It attaches the adapter and divider
 * to the list, sets up pull-to-refresh and the submit button, and then moves straight to
 * FetchVersionsState. The state stays registered as the click listener, and each click enables
 * submit only for a version other than the current language's version. Submit hands the selected
 * version to MatchVersionWithLanguageState.
 */
package com.lanrifen.features.settings.version.state

import com.lanrifen.domain.LawVersion
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.features.settings.version.ui.VersionClickedListener
import com.lanrifen.ui.list.IFabItemDivider
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class SetupViewsState : AbstractVersionSettingsActivityState(), VersionClickedListener {

    override fun onAppliedState(stateContext: VersionSettingsActivity) {
        super.onAppliedState(stateContext)

        setupViews()

        // The state switches only after the views are wired, so the fetch that follows finds the
        // adapter attached.
        stateContext.setState(FetchVersionsState())
    }

    private fun setupViews() {
        stateContext.versionsAdapter.let {
            it.versionClickedListener = this
            stateContext.contentBinding.seasonSettingsRecyclerView.adapter = it
            stateContext.contentBinding.seasonSettingsRecyclerView.addItemDecoration(IFabItemDivider())
        }

        // Each pull-to-refresh re-enters FetchVersionsState to reload the list.
        stateContext.contentBinding.seasonSettingsRefreshLayout.setOnRefreshListener {
            stateContext.setState(FetchVersionsState())
        }

        RxView.clicks(stateContext.contentBinding.seasonSettingsSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe({
                    tryChangeLawVersionOnApp(stateContext.versionsAdapter.selectedVersion)
                })
    }

    private fun tryChangeLawVersionOnApp(selectedVersion: LawVersion) {
        stateContext.setState(MatchVersionWithLanguageState(selectedVersion))
    }

    override fun onVersionClicked(version: LawVersion) {
        // Example: if the current language's lawVersionId is 7, clicking version 7 disables submit
        // and clicking version 8 enables it.
        stateContext.contentBinding.seasonSettingsSubmitBtn.isEnabled =
                version.id != stateContext.currentAppLanguage.lawVersionId
    }

}
