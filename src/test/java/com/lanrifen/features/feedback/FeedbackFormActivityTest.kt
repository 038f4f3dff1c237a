/*
 * Drives the in-app feedback prompt end to end. promptedForm raises the stored run counter and
 * prompt flag, then switches the bottom navigation away from Home and back so Home shows again. It
 * follows the feedback form that Home then starts and checks that opening it consumed the prompt.
 * One test sends a message to the stub backend; the other checks what the remind-later and never
 * buttons store in HawkManager.
 */
package com.lanrifen.features.feedback

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.dialogText
import com.lanrifen.features.main.MainActivity
import com.lanrifen.pressDialog
import com.lanrifen.util.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FeedbackFormActivityTest : AppTest() {

    /** With the prompt flag raised, Home opens the feedback form when it shows again. */
    private fun promptedForm(main: MainActivity): FeedbackFormActivity {
        HawkManager.counterAppRuns = 3
        HawkManager.shouldShowFeedback = true
        // Selecting More and then Home makes Home show again, which is when it checks the prompt
        // flag.
        main.selectedMenuItem(R.id.bottomNavMore, true)
        main.selectedMenuItem(R.id.bottomNavHome, true)
        val form = AppDriver.followTo(5_000) as FeedbackFormActivity
        // Opening the form clears the flag and resets the run counter from 3 to 0, so a second
        // call must raise both again.
        assertFalse(HawkManager.shouldShowFeedback)
        assertEquals(0, HawkManager.counterAppRuns)
        return form
    }

    // J28: the prompted form requires a message, sends it to the backend and confirms
    @Test
    fun promptedFeedbackIsSent() {
        val form = promptedForm(downloadFirstLanguage())
        val binding = form.contentBinding
        // The send button stays disabled while the message is empty and enables once text is
        // typed.
        assertFalse(binding.feedbackSendBtn.isEnabled)
        binding.feedbackMessageEt.setText("Please add a glossary search.")
        assertTrue(binding.feedbackSendBtn.isEnabled)
        binding.feedbackSendBtn.performClick()
        assertTrue(dialogText().contains(form.getString(R.string.message_feedback_sent)))
        assertTrue(backend.feedbacks().single().contains("Please add a glossary search."))
        pressDialog()
        assertTrue(form.isFinishing)
    }

    // J28: "Remind later" asks again after 15 runs; "Never" stops the prompt
    @Test
    fun remindLaterAndNever() {
        val main = downloadFirstLanguage()
        val later = promptedForm(main)
        later.contentBinding.feedbackRemindLaterBtn.performClick()
        assertTrue(later.isFinishing)
        // Remind later sets the run threshold to 15, the number of runs before the prompt may
        // return.
        assertEquals(15, HawkManager.requiredCountAppRuns)

        // The same MainActivity is reused; promptedForm raises the flag and counter again, so the
        // form opens a second time.
        val never = promptedForm(main)
        never.contentBinding.feedbackNeverRemindBtn.performClick()
        assertTrue(never.isFinishing)
        assertTrue(HawkManager.neverShowFeedback)
        // After never is chosen, setting the flag to true still reads back false, so the never
        // flag wins over later prompts.
        HawkManager.shouldShowFeedback = true
        assertFalse(HawkManager.shouldShowFeedback)
    }
}
