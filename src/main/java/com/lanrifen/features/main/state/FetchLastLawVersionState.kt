/*
 * Starts a request for the latest law version and, without waiting for the answer, moves the
 * activity on to FetchQuestionsState. When the response names a version different from the one
 * kept in HawkManager, that version is stored and the new-law-version dialog is shown. Every error
 * is ignored, and the subscription ends at the activity's PAUSE event.
 */
package com.lanrifen.features.main.state

import com.lanrifen.IFABApp
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.main.MainActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.lanrifen.util.HawkManager
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchLastLawVersionState : AbstractMainActivityState() {

    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        fetchLastLawVersion()
        // The next state is set right after the request starts, not in onOK, so fetching questions
        // never waits for this response.
        stateContext.setState(FetchQuestionsState())
    }

    private fun fetchLastLawVersion() {
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<MobileLawVersionDTO>()
            .onOK { showDialogInfoIfNeeded(it) }
            .onNetworkConnectionError { }
            .onClientError { }
            .onServerError { }
            .onNotFoundError { }
            .build()

        ApiCaller.request {
            it.fetchLatestLawVersion()
        }.toObservable()
            .bindUntilEvent(stateContext, ActivityEvent.PAUSE)
            .subscribeWith(subscriber)
    }

    private fun showDialogInfoIfNeeded(latestLawVersion : MobileLawVersionDTO) {
        val shouldShowLawUpdateInfo = HawkManager.latestVersion != latestLawVersion.version
        if (shouldShowLawUpdateInfo) {
            // The version is stored before the dialog is shown, so the same version never triggers
            // the dialog a second time.
            HawkManager.latestVersion = latestLawVersion.version
            IFabOnbording.NEW_LAW_VERSION.showDialog(stateContext)
        }
    }
}
