/*
 * Settings-menu tests. Choosing the Light appearance stores and applies it, and the main screen
 * restarts on Settings. The settings intent also opens the main screen on Settings. The text-size
 * seek bar stores a reader size and resizes its preview. For a German reader, turning on the Q&A
 * switches adds the Q&A tab to the bottom bar. Most tests reach the screens through the
 * openSettings and openSetting helpers after a first download.
 */
package com.lanrifen.features.settings.menu

import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.databinding.TemplateBottomNavActivityBinding
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.settings.appearance.AppearanceSettingsActivity
import com.lanrifen.features.settings.appearance.domain.AppearanceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem
import com.lanrifen.features.settings.menu.domain.SettingsTextSize
import com.lanrifen.features.settings.qa.QASettingsActivity
import com.lanrifen.openSetting
import com.lanrifen.openSettings
import com.lanrifen.row
import com.lanrifen.shown
import com.lanrifen.util.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SettingsMenuFragmentTest : AppTest() {

    // J25: pick Light, Save -> theme stored and applied, main screen restarts on Settings
    @Test
    fun changeAppearance() {
        val settings = openSettings(downloadFirstLanguage())
        val screen = openSetting(settings) { it == SettingsMenuItem.APPEARANCE_DARK } as AppearanceSettingsActivity
        row(screen.contentBinding.appearanceSettingsRecyclerView) { it == AppearanceItem(AppearanceMode.LIGHT) }.performClick()
        screen.contentBinding.appearanceSettingsSubmitBtn.performClick()
        assertEquals(AppearanceMode.LIGHT, HawkManager.currentTheme)
        // Saving must also apply the theme app-wide through AppCompatDelegate, not only store it
        // in HawkManager.
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val main = AppDriver.followTo(5_000) as MainActivity
        val again = shown<SettingsMenuFragment>(main)
        idleUntil { AppDriver.texts(again.requireView()).contains(main.getString(R.string.label_theme_light_name)) }
    }

    // J25: the settings intent opens the main screen on Settings
    @Test
    fun settingsIntentOpensTheMainScreenOnSettings() {
        val main = downloadFirstLanguage()
        main.startActivity(SettingsMenuFragment.intent(main))
        // Only asserts that SettingsMenuFragment is the shown fragment; the shown helper is
        // expected to fail otherwise.
        shown<SettingsMenuFragment>(AppDriver.followTo(5_000) as MainActivity)
    }

    // J26: the text-size seek bar stores the reader text size and resizes the preview
    @Test
    fun changeReaderTextSize() {
        val settings = openSettings(downloadFirstLanguage())
        val item = row(settings.contentBinding.settingsMenuRecyclerView) { it is SettingsTextSize }
        // Setting progress 4 is expected to store a reader text size of 20.
        item.findViewById<SeekBar>(R.id.textSizeSeekBar).progress = 4
        assertEquals(20f, HawkManager.currentReaderTextSize)
        val preview = item.findViewById<TextView>(R.id.textSizePreviewTv)
        // TextView.textSize is in pixels, so the expected value converts 20 sp with the preview's
        // own display metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, preview.resources.displayMetrics), preview.textSize)
    }

    /**
     * Sends a real touch down and up at the view's centre, for views that react to touch rather
     * than performClick. It waits for layout first, because before layout the width is 0 and the
     * centre would be the corner.
     */
    private fun tap(view: View) {
        idleUntil { view.width > 0 }
        val x = view.width / 2f
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down, so the gesture stays a short tap rather than a
        // long press.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    // J27: a German reader switches the Q&A section and English questions on; the Q&A tab appears on return
    @Test
    fun questionsAndAnswersSettings() {
        val main = downloadFirstLanguage("de")
        val bar = (main.templateBinding as TemplateBottomNavActivityBinding).ifabBottomNavigationMenu
        // With Q&A off for a German reader, the tab is absent from the bar, not just hidden, so
        // the lookup returns null.
        assertNull(bar.findViewById<View>(R.id.bottomNavQuestionsAndAnswers))
        val screen = openSetting(openSettings(main)) { it == SettingsMenuItem.QA } as QASettingsActivity
        assertFalse(screen.contentBinding.qaSettingsSectionVisibleSwitch.isChecked)
        assertFalse(screen.contentBinding.qaSettingsAllowEnglishSwitch.isChecked)
        tap(screen.contentBinding.qaSettingsSectionVisibleSwitch)
        tap(screen.contentBinding.qaSettingsAllowEnglishSwitch)
        idleUntil { HawkManager.qaSectionVisible && HawkManager.qaAllowedToEnglishQuestions }
        // The screen finishes and returns to main, which must then rebuild its tabs and include
        // the Q&A item.
        screen.finish()
        returnResult(screen, main)
        idleUntil { bar.findViewById<View>(R.id.bottomNavQuestionsAndAnswers) != null }
    }
}
