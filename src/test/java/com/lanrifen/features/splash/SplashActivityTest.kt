/*
 * Tests where the splash screen leads. With nothing downloaded it goes to the language tutorial.
 * With a downloaded language it goes to the main screen and subscribes to that language's
 * messaging topic. While paused it opens nothing until it resumes, and it opens only one screen.
 */
package com.lanrifen.features.splash

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.google.firebase.messaging.FirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class SplashActivityTest : AppTest() {
    @Test
    fun firstRunGoesToTheLanguageTutorial() {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppDriver.followTo(5_000) is LanguageTutorialActivity)
    }

    @Test
    fun withADownloadedLanguageGoesToTheMainScreenAndSubscribesItsTopic() {
        downloadFirstLanguage("de")
        val messaging = FirebaseMessaging.getInstance()
        // Clears earlier subscriptions so the set compared below holds only what the splash
        // subscribes.
        messaging.subscribedTopics.forEach(messaging::unsubscribeFromTopic)
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        assertTrue(AppDriver.followTo(5_000) is MainActivity)
        assertEquals(setOf("de"), messaging.subscribedTopics)
    }

    @Test
    fun leavingBeforeTheSecondIsUpOpensNothingUntilTheSplashIsBack() {
        // Paused right after setup, so the 1.5 s of idle time passes while the splash is in the
        // background.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause()
        idle(1_500)
        assertNull(AppDriver.startNext())
        splash.resume()
        assertTrue(AppDriver.followTo(5_000) is LanguageTutorialActivity)
        idle(1_500)
        // After the tutorial opens, further idle time starts no second activity.
        assertNull(AppDriver.startNext())
    }
}
