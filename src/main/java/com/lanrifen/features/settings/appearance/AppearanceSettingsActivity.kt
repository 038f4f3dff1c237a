/*
 * Hosts the appearance settings screen. On creation it hands setup to a SetupViewState, which
 * fills the list and wires the save button. It also gives the toolbar a title and a back action.
 * Other screens open it through the companion intent factory.
 */
package com.lanrifen.features.settings.appearance

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivityAppearanceSettingsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.settings.appearance.state.AbstractAppearanceSettingsActivityState
import com.lanrifen.features.settings.appearance.state.SetupViewState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class AppearanceSettingsActivity : IFabStateableActivity<AbstractAppearanceSettingsActivityState, AppearanceSettingsActivity, ActivityAppearanceSettingsBinding, TemplateActivityBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The state is applied only after super.onCreate has run, since SetupViewState reads this
        // activity's contentBinding.
        setState(SetupViewState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.setTitle(R.string.title_appearance)
        toolbar.showBackAction()
    }

    companion object {
        /**
         * The intent carries no extras, because the screen takes its starting selection from
         * HawkManager.currentTheme.
         */
        fun intent(context: Context): Intent {
            return Intent(context, AppearanceSettingsActivity::class.java)
        }
    }
}
