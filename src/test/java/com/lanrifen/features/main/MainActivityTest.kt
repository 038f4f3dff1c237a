/*
 * Robolectric tests of how the main screen behaves at start-up against the test backend. A stored
 * law version older than the backend's brings up the new-version dialog. A newer language
 * modification date brings up the law-update dialog and a More badge. The bottom bar switches
 * fragments, and Back returns to Home. Each test first downloads a language through AppTest, then
 * builds a fresh MainActivity so that its start-up fetch sees the changed state. Waits use
 * idleUntil because dialogs and badges appear asynchronously.
 */
package com.lanrifen.features.main

import android.view.View
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.dialogText
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.changelog.LawChangesFragment
import com.lanrifen.features.more.MoreMenuFragment
import com.lanrifen.ui.chipnavigation.BadgeImageView
import com.lanrifen.ui.dialog.OnbordingLawUpdateDialog
import com.lanrifen.ui.dialog.OnbordingNewVersionDialog
import com.lanrifen.util.HawkManager
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

class MainActivityTest : AppTest() {

    /**
     * Reads the private badge field of the tab's BadgeImageView by reflection. The badge counts as
     * shown when that drawable's callback is non-null.
     */
    private fun badgeShown(main: MainActivity, item: Int): Boolean {
        val icon = main.templateBinding.ifabBottomNavigationMenu.findViewById<View>(item)
            .findViewById<BadgeImageView>(R.id.cnb_item_icon)
        val badge = BadgeImageView::class.java.getDeclaredField("badge").apply { isAccessible = true }
        return (badge.get(icon) as android.graphics.drawable.Drawable).callback != null
    }

    // J3: the backend announces a newer law version than the one stored -> new-version dialog
    @Test
    fun newerLawVersionShowsTheNewVersionDialog() {
        downloadFirstLanguage()
        idle()
        // Checks that a plain first download shows no new-version dialog, so the dialog awaited
        // below can only come from the lowered stored version.
        assertFalse(ShadowDialog.getLatestDialog() is OnbordingNewVersionDialog)
        // Stores version 1 so that the backend's version counts as newer. The assertion at the end
        // expects the new activity to overwrite it with 2.
        HawkManager.latestVersion = 1
        Robolectric.buildActivity(MainActivity::class.java).setup()
        idleUntil { ShadowDialog.getLatestDialog() is OnbordingNewVersionDialog }
        assertTrue(dialogText().contains("2024/25"))
        assertEquals(2, HawkManager.latestVersion)
    }

    // J3: a newer language modificationDate -> stored, More badge, law-update dialog; unread questions -> Q&A badge
    @Test
    fun newerLanguageDateGivesBadgeAndUpdateInfo() {
        val first = downloadFirstLanguage()
        idleUntil { badgeShown(first, R.id.bottomNavQuestionsAndAnswers) }
        assertFalse(badgeShown(first, R.id.bottomNavMore))
        // The backend returns the new date string for version 2 in English. It is parsed so it can
        // be compared with the stored language row below.
        val date = DateTime.parse(backend.bumpModificationDate(2, "en"))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idleUntil { ShadowDialog.getLatestDialog() is OnbordingLawUpdateDialog }
        assertTrue(dialogText().contains("English"))
        idleUntil { badgeShown(main, R.id.bottomNavMore) }  // the first screen's own fetch may show the dialog first
        val en = IFABApp.daggerComponent.database.lawLanguageDao().getSelectedLanguage()!!
        // isEqual compares instants only, while Joda's equals also compares chronology and time
        // zone. The stored date may differ from the parsed one in zone alone.
        assertTrue(en.modificationDate.isEqual(date) && en.isAvailableUpdate())
    }

    // J4: switch bottom tabs; Back on a non-Home tab returns to Home
    @Test
    fun tabsSwitchFragmentsAndBackReturnsHome() {
        val main = downloadFirstLanguage()
        val bar = main.templateBinding.ifabBottomNavigationMenu
        // Re-reads the fragment in the root container on each call, because every click replaces
        // it.
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.ifabRootContainer)
        idleUntil { shown() is HomeFragment }
        bar.findViewById<View>(R.id.bottomNavChanges).performClick()
        idleUntil { shown() is LawChangesFragment }
        bar.findViewById<View>(R.id.bottomNavMore).performClick()
        idleUntil { shown() is MoreMenuFragment }
        // Back on the More tab must select Home and keep the activity open, not finish it.
        main.onBackPressed()
        idleUntil { shown() is HomeFragment }
        assertEquals(R.id.bottomNavHome, bar.selectedItemId)
        assertFalse(main.isFinishing)
    }
}
