/*
 * Tests the language settings screen: switching the app language, downloading another language and
 * then being offered an update, and deleting a language. Every test opens the screen from Settings
 * after a first download of English and waits for the German row to load. Downloads go through a
 * confirm dialog and a denied storage permission. The test then waits for the completion dialog,
 * which can take up to 20 seconds of the idle clock. Download state is checked in the language DAO
 * for law version 2.
 */
package com.lanrifen.features.settings.language

import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem
import com.lanrifen.model.LawLanguage
import com.lanrifen.denyStorage
import com.lanrifen.dialogText
import com.lanrifen.openSetting
import com.lanrifen.openSettings
import com.lanrifen.pressDialog
import com.lanrifen.row
import backend.AppDriver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import android.view.View

class LanguageSettingsActivityTest : AppTest() {

    private val languageDao get() = IFABApp.daggerComponent.database.lawLanguageDao()

    /**
     * German must be in the adapter before any row is looked up, because the language list loads
     * asynchronously.
     */
    private fun openLanguages(): LanguageSettingsActivity {
        val screen = openSetting(openSettings(downloadFirstLanguage())) { it == SettingsMenuItem.APP_LANGUAGE }
            as LanguageSettingsActivity
        idleUntil { screen.languageAdapter.items.any { it is LawLanguage && it.code == "de" } }
        return screen
    }

    /**
     * Finds the row view whose adapter item is the language with this code.
     */
    private fun LanguageSettingsActivity.language(code: String) =
        row(contentBinding.lawLanguageRecyclerView) { it is LawLanguage && it.code == code }

    /**
     * Confirms the download, denies storage access, waits for the completion message and then
     * dismisses it. The language shown in the app stays unchanged.
     */
    private fun LanguageSettingsActivity.download(code: String) {
        language(code).findViewById<View>(R.id.downloadLanguageBtn).performClick()
        pressDialog()
        denyStorage()
        idleUntil(20_000) { dialogText().contains(getString(R.string.message_updating_of_your_downloads_is_completed)) }
        pressDialog()
    }

    /**
     * Looks up the row for law version 2. first throws if the code is missing, which fails the
     * test.
     */
    private fun downloaded(code: String) = languageDao.findAllLanguageByLawVersionId(2).first { it.code == code }.isDownloaded()

    // J21: change the app language to a not yet downloaded one: confirm, download, main screen restarts in it
    @Test
    fun changeAppLanguage() {
        val screen = openLanguages()
        // Selecting a language other than the current one enables submit. Confirming then
        // downloads it and restarts the main screen in that language.
        screen.language("de").performClick()
        assertTrue(screen.contentBinding.languagesSubmitBtn.isEnabled)
        screen.contentBinding.languagesSubmitBtn.performClick()
        assertTrue(dialogText().contains("Deutsch"))
        pressDialog()
        screen.denyStorage()
        assertTrue(AppDriver.followTo(20_000) is MainActivity)
        assertEquals("de", IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code)
        assertTrue(downloaded("de"))
    }

    // J22: download another language without switching; a newer server date then offers an update
    @Test
    fun downloadAndUpdateLanguage() {
        val screen = openLanguages()
        screen.download("de")
        assertTrue(downloaded("de"))
        val row = screen.language("de")
        assertTrue(row.findViewById<View>(R.id.removeLanguageBtn).isShown)
        assertFalse(row.findViewById<View>(R.id.downloadLanguageBtn).isShown)
        assertEquals("en", IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code)

        // After the server date moves forward, a newly built screen must mark German as updatable.
        // The old screen is finished and rebuilt with the same intent.
        backend.bumpModificationDate(2, "de")
        screen.finish()
        val again = Robolectric.buildActivity(LanguageSettingsActivity::class.java, screen.intent).setup().get()
        idleUntil { again.languageAdapter.items.any { it is LawLanguage && it.code == "de" && it.isAvailableUpdate() } }
        assertTrue(again.language("de").findViewById<View>(R.id.updateLanguageBtn).isShown)
    }

    // J23: the current language can't be deleted; another downloaded one is deleted after confirming
    @Test
    fun deleteLanguage() {
        val screen = openLanguages()
        // English is the current language, so removing it is refused with an alert and it stays
        // downloaded.
        screen.language("en").findViewById<View>(R.id.removeLanguageBtn).performClick()
        assertTrue(dialogText().contains(screen.getString(R.string.message_removing_last_language_rejection_alert)))
        pressDialog()
        assertTrue(downloaded("en"))

        screen.download("de")
        screen.language("de").findViewById<View>(R.id.removeLanguageBtn).performClick()
        assertTrue(dialogText().contains(screen.getString(R.string.message_do_you_want_delete_language)))
        pressDialog()
        // Deleting runs asynchronously. Download state is only checked after the completion
        // message appears.
        idleUntil { dialogText().contains(screen.getString(R.string.message_deleting_of_your_downloads_is_completed)) }
        assertFalse(downloaded("de"))
        assertTrue(screen.language("de").findViewById<View>(R.id.downloadLanguageBtn).isShown)
    }
}
