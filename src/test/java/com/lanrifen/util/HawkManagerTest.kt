package com.lanrifen.util

import com.lanrifen.AppTest
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.features.feedback.FeedbackFormActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class HawkManagerTest : AppTest() {

    // J28 rules: visiting every home screen raises the feedback prompt; after "Remind later" it comes
    // back on the 15th app start; "Never" blocks it
    @Test
    fun feedbackPromptRules() {
        val screens = IFabHomeScreens.values()
        screens.dropLast(1).forEach { HawkManager.addVisitedScreen(it) }
        HawkManager.addVisitedScreen(screens.first())
        assertFalse(HawkManager.shouldShowFeedback)
        HawkManager.addVisitedScreen(screens.last())
        assertTrue(HawkManager.shouldShowFeedback)

        val form = Robolectric.buildActivity(FeedbackFormActivity::class.java).setup().get()
        assertFalse(HawkManager.shouldShowFeedback)
        form.contentBinding.feedbackRemindLaterBtn.performClick()
        val appStarts = ForegroundBackgroundListener()
        repeat(14 - HawkManager.counterAppRuns) { appStarts.startSomething() }  // the form's own start counts too
        assertFalse(HawkManager.shouldShowFeedback)
        appStarts.startSomething()
        assertTrue(HawkManager.shouldShowFeedback)
        assertEquals(0, HawkManager.counterAppRuns)

        HawkManager.neverShowFeedback = true
        assertFalse(HawkManager.shouldShowFeedback)
    }
}
