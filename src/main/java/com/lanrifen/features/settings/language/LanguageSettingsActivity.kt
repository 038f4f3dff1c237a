/*
 * Shows the law languages for the current app language and lets the user download, delete or
 * select them, with all behaviour supplied by state objects swapped in through setState. The
 * activity itself holds only two shared values that every state reads through its stateContext:
 * the current app language and the list adapter the states fill and refresh. Both are property
 * initialisers, so they exist before onCreate applies the first state.
 */
package com.lanrifen.features.settings.language

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivityLanguageSettingsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.settings.language.state.AbstractLanguageSettingsFragmentState
import com.lanrifen.features.settings.language.state.SetupViewsState
import com.lanrifen.features.settings.language.ui.LanguagesSettingsAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.layout.toolbar.IFabToolbar

/**
 * Activity to list the law languages and to download, delete or select them.
 */
class LanguageSettingsActivity : IFabStateableActivity<AbstractLanguageSettingsFragmentState, LanguageSettingsActivity, ActivityLanguageSettingsBinding, TemplateActivityBinding>() {

    ////////////////////////////////////////
    // general

    val currentAppLanguage = IFABApp.daggerComponent
            .appStateUtil.provideCurrentLang()

    ////////////////////////////////////////
    // adapters

    val languageAdapter = LanguagesSettingsAdapter(currentAppLanguage)

    companion object {
        // Builds a plain explicit intent with no extras, because the screen needs no arguments and
        // reads the current language itself.
        fun intent(context: Context): Intent {
            return Intent(context, LanguageSettingsActivity::class.java)
        }
    }

    /**
     * Sets the screen title and shows a back action; no menu actions are added here.
     */
    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.apply {
            setTitle(R.string.title_app_language)
            showBackAction()
        }
    }

    ////////////////////////////////////////
    // lifecyle

    //is called by android
    override fun onCreate(savedInstanceState: Bundle?) {
        // The base activity's onCreate runs first so its setup is finished before SetupViewsState
        // starts using the activity.
        super.onCreate(savedInstanceState)
        setState(SetupViewsState())
    }

}
