/*
 * Hosts the language setup tutorial as a state machine: onCreate hands control to SetupViewsState,
 * and later states read and write the public fields here. The adapter holds the selected main
 * language and the current step. lawVersions and lawLanguages are filled for
 * DownloadLanguagesState, which persists them once every download finishes.
 */
package com.lanrifen.features.tutorial.language

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.databinding.ActivityLanguageTutorialBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.tutorial.language.state.AbstractLanguageTutorialActivityState
import com.lanrifen.features.tutorial.language.state.SetupViewsState
import com.lanrifen.features.tutorial.language.ui.LanguagesTutorialAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class LanguageTutorialActivity :
        IFabStateableActivity<AbstractLanguageTutorialActivityState, LanguageTutorialActivity, ActivityLanguageTutorialBinding, TemplateActivityBinding>() {

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, LanguageTutorialActivity::class.java)
        }
    }

    /**
     * Must be assigned before any state calls updateStep or openOfflineDialog, because both read
     * its selected main language.
     */
    lateinit var languageAdapter: LanguagesTutorialAdapter
    var lawVersions: List<LawVersion> = emptyList()
    var lawLanguages: List<LawLanguage> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setState(SetupViewsState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.hide()
    }
}
