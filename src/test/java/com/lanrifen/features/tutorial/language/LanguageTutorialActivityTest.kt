/*
 * Drives the first-run language tutorial. It picks Deutsch as the main language and English as an
 * extra one, then submits. It then checks that both are downloaded, Deutsch is selected, Dutch has
 * no sections, Q&A is off and law version 2 is stored. The tutorial moves through state objects,
 * so each step waits on provideStateChanger().currentState before tapping rows.
 */
package com.lanrifen.features.tutorial.language

import backend.AppDriver
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.features.main.MainActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.row
import com.lanrifen.features.tutorial.language.state.SelectDownloadLanguageStepState
import com.lanrifen.features.tutorial.language.state.SelectMainLanguageStepState
import com.lanrifen.util.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

class LanguageTutorialActivityTest : AppTest() {

    // J1: first run — main language Deutsch, extra English, download, main screen
    @Test
    fun firstRunDownloadsTheChosenLanguages() {
        val messaging = FirebaseMessaging.getInstance()
        messaging.subscribedTopics.forEach(messaging::unsubscribeFromTopic)
        messaging.subscribeToTopic("en")  // as Splash did for the default language
        val tutorial = Robolectric.buildActivity(LanguageTutorialActivity::class.java).setup().get()
        val list = tutorial.contentBinding.lawLanguageRecyclerView
        idleUntil { tutorial.provideStateChanger().currentState is SelectMainLanguageStepState && list.childCount > 0 }
        row(list) { it is LawLanguage && it.name == "Deutsch" }.performClick()
        // Choosing the main language immediately swaps the topic subscription from en to de,
        // before anything is submitted.
        assertEquals(setOf("de"), messaging.subscribedTopics)
        tutorial.contentBinding.languagesSubmitBtn.performClick()
        // The second step lists extra languages to download. The test waits until the English row
        // is laid out before tapping it.
        idleUntil { tutorial.provideStateChanger().currentState is SelectDownloadLanguageStepState &&
            (0 until list.childCount).any { AppDriver.texts(list.getChildAt(it)).trim() == "English" } }
        row(list) { it is LawLanguage && it.name == "English" }.performClick()
        tutorial.contentBinding.languagesSubmitBtn.performClick()
        assertTrue(AppDriver.followTo(20_000) is MainActivity)

        val db = IFABApp.daggerComponent.database
        // Languages are keyed by code for law version 2, the version stored as latest at the end.
        val languages = db.lawLanguageDao().findAllLanguageByLawVersionId(2).associateBy { it.code }
        assertEquals(setOf("en", "de"), languages.values.filter { it.isDownloaded() }.map { it.code }.toSet())
        assertEquals("de", db.lawLanguageDao().getSelectedLanguage()?.code)
        assertTrue(db.lawSectionDao().findAll(2, "de").isNotEmpty() && db.lawSectionDao().findAll(2, "en").isNotEmpty())
        // Dutch was never chosen, so none of its sections are stored.
        assertTrue(db.lawSectionDao().findAll(2, "nl").isEmpty())
        assertFalse(HawkManager.qaSectionVisible)
        assertEquals(2, HawkManager.latestVersion)
    }
}
