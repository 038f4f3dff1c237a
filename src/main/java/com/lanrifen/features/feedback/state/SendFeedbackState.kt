/*
 * Sends the typed message as soon as this state is applied. On success it shows a dialog whose OK
 * button closes the activity. The request goes through ApiCaller with this state as the lockable.
 * The subscription ends at the activity's DESTROY event, so a late response does not reach a
 * destroyed screen.
 */
package com.lanrifen.features.feedback.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.api.ApiService
import com.lanrifen.features.feedback.FeedbackFormActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileFeedbackDTO
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class SendFeedbackState : AbstractFeedbackActivityState() {

    override fun onAppliedState(stateContext: FeedbackFormActivity) {
        super.onAppliedState(stateContext)
        sendFeedback()
    }

    private fun sendFeedback() {

        // The previous state only moves here after the required-field rule passes.
        val message = stateContext.contentBinding.feedbackMessageEt.text.toString()
        // Only an OK callback is supplied, so success is the only outcome this state handles
        // itself.
        val resultHandler = IFABApp.daggerComponent.subscriberFactory.resultHandler<Any>()
                .onOK({
                    showConfirmation()
                })
                .build()

        ApiCaller.request {
            it.sendFeedback(MobileFeedbackDTO(message))
        }.withLockable(this).toObservable()
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribe(resultHandler)
    }

    private fun showConfirmation() {
        GenericBottomDialog(stateContext).withIcon(R.drawable.ic_dialog_alert)
                .withBody(R.string.message_feedback_sent)
                .withPositiveBtn(R.string.btn_ok, { stateContext.finish() })
                .show()
    }

}
