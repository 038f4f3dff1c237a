/*
 * First state of the feedback form. It builds a validator that requires a non-empty message and
 * wires the three buttons. Send moves to SendFeedbackState only when validation passes.
 * Remind-later and never-remind update stored settings and close the activity. The validator
 * reports back through onFormValidatedResult, which enables or disables the send button.
 */
package com.lanrifen.features.feedback.state

import com.lanrifen.R
import com.lanrifen.features.feedback.FeedbackFormActivity
import com.lanrifen.ui.validation.FormValidationListener
import com.lanrifen.ui.validation.Validator
import com.lanrifen.util.HawkManager

class PrepareFeedbackFormState : AbstractFeedbackActivityState(), FormValidationListener {

    private lateinit var formValidator : Validator

    override fun onAppliedState(stateContext: FeedbackFormActivity) {
        super.onAppliedState(stateContext)

        // The validator is built before the listeners are attached, so sendClicked never reaches
        // an uninitialised lateinit field.
        formValidator = createFormValidator()

        stateContext.contentBinding.feedbackSendBtn.setOnClickListener { sendClicked() }
        stateContext.contentBinding.feedbackRemindLaterBtn.setOnClickListener { remindLaterClicked() }
        stateContext.contentBinding.feedbackNeverRemindBtn.setOnClickListener { neverRemindClicked() }
    }

    private fun createFormValidator(): Validator {
        return Validator.Builder(this)
                .addStringValueValidation(stateContext.contentBinding.feedbackMessageEt)
                .withRequiredRule(R.string.error_desc_empty_message).and()
                .build()
    }

    private fun sendClicked() {
        if (formValidator.validate()) {
            stateContext.setState(SendFeedbackState())
        }
    }

    private fun remindLaterClicked() {
        // This is a longer wait than the 10 runs stored when the user backs out of the form.
        HawkManager.requiredCountAppRuns = 15
        stateContext.finish()
    }

    private fun neverRemindClicked() {
        HawkManager.neverShowFeedback = true
        stateContext.finish()
    }

    /**
     * The validator calls this, since this object was passed to Validator.Builder. Send stays
     * disabled while the message is empty.
     */
    override fun onFormValidatedResult(isValid: Boolean) {
        stateContext.contentBinding.feedbackSendBtn.isEnabled = isValid
    }
}
