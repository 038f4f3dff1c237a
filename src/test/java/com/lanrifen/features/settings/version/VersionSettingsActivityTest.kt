/*
 * Tests choosing season 1 while Dutch is the current language. After the confirmation dialog
 * mentions the season and storage access is denied, the app restarts the main screen. The stored
 * state must then name version 1 and English for version 1.
 */
package com.lanrifen.features.settings.version

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.main.MainActivity
import com.lanrifen.denyStorage
import com.lanrifen.dialogText
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.openMore
import com.lanrifen.pressDialog
import com.lanrifen.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionSettingsActivityTest : AppTest() {

    // J24: change the season; the current language (nl) is not offered there -> switch to English, download, restart
    @Test
    fun changeLawVersion() {
        val main = downloadFirstLanguage("nl")
        openMore(main, MoreMenuItem.SEASON)
        val screen = AppDriver.followTo(5_000) as VersionSettingsActivity
        val list = screen.contentBinding.seasonSettingsRecyclerView
        // The version list loads asynchronously, so the test waits for version 1 before tapping
        // its row.
        idleUntil { screen.versionsAdapter.items.any { it is LawVersion && it.id == 1L } }
        row(list) { it is LawVersion && it.id == 1L }.performClick()
        screen.contentBinding.seasonSettingsSubmitBtn.performClick()
        // The confirm dialog names the chosen season before anything is downloaded.
        assertTrue(dialogText().contains("2023/24"))
        pressDialog()
        screen.denyStorage()
        assertTrue(AppDriver.followTo(20_000) is MainActivity)
        val state = IFABApp.daggerComponent.appStateUtil
        assertEquals(1L, state.provideCurrentVersion().id)
        assertEquals("en", state.provideCurrentLang().code)
        assertEquals(1L, state.provideCurrentLang().lawVersionId)
    }
}
