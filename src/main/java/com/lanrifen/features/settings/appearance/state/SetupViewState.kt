/*
 * Sets up the appearance screen when the activity applies this state. It attaches an adapter
 * seeded with the stored theme, fills the list with one row per AppearanceMode plus a footer
 * spacer, and wires the save button. Saving writes the selected mode to HawkManager and sets
 * AppCompat's default night mode from it. It then relaunches MainActivity on its settings screen
 * in a new task.
 */
package com.lanrifen.features.settings.appearance.state

import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import com.lanrifen.R
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.main.domain.PreselectedScreen
import com.lanrifen.features.settings.appearance.AppearanceSettingsActivity
import com.lanrifen.features.settings.appearance.domain.AppearanceItem
import com.lanrifen.features.settings.appearance.domain.AppearanceMode
import com.lanrifen.features.settings.appearance.ui.AppearanceSettingsAdapter
import com.lanrifen.ui.list.IFabItemDivider
import com.lanrifen.util.HawkManager

class SetupViewState : AbstractAppearanceSettingsActivityState() {

    /**
     * Built when the state object is created, so the initial selection is whatever HawkManager
     * held at that moment.
     */
    private val appearanceAdapter = AppearanceSettingsAdapter(AppearanceItem(HawkManager.currentTheme))

    override fun onAppliedState(stateContext: AppearanceSettingsActivity) {
        // setupViews reads this.stateContext, so the base call runs first.
        super.onAppliedState(stateContext)
        setupViews()
        populateAppearanceModes()
    }

    private fun setupViews() {
        this.stateContext.contentBinding.appearanceSettingsRecyclerView
                .let { recyclerView ->
                    recyclerView.adapter = appearanceAdapter
                    recyclerView.addItemDecoration(IFabItemDivider())
                }
        this.stateContext.contentBinding.appearanceSettingsSubmitBtn
                .setOnClickListener { saveNewAppearance() }
    }

    private fun populateAppearanceModes() {
        // refresh replaces the list with the modes in declaration order (DARK, LIGHT, SYSTEM). The
        // footer is added after them so it stays last, which gives four items.
        AppearanceMode.values()
                .map { AppearanceItem(it) }
                .let { appearanceAdapter.refresh(it) }
        appearanceAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_save))
    }

    private fun saveNewAppearance() {
        // The mode is persisted before the night-mode call, so that call reads the new value back
        // from HawkManager.
        HawkManager.currentTheme = this.appearanceAdapter.selectedAppearance.mode
        AppCompatDelegate.setDefaultNightMode(HawkManager.currentTheme.provideNightModeValue())
        // Restart the main screen in a fresh task so the new theme is applied everywhere
        MainActivity.intent(this.stateContext, PreselectedScreen.SETTINGS).apply {
            // NEW_TASK combined with CLEAR_TASK empties the current task, so pressing back from
            // the new MainActivity does not return to this screen.
            this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
        }.also { this.stateContext.startActivity(it) }
    }
}
