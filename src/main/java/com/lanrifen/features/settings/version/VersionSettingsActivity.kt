/*
 * Hosts the season settings screen, whose behaviour lives in state objects. Creation hands control
 * to SetupViewsState, and the states then read and change the shared fields here.
 * currentAppLanguage is read once, when the activity is built, and states use it to find the
 * selected version and the push topic to leave. versionsAdapter is the list that states fill and
 * mark.
 */
package com.lanrifen.features.settings.version

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivitySeasonSettingsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.settings.version.state.AbstractVersionSettingsActivityState
import com.lanrifen.features.settings.version.state.SetupViewsState
import com.lanrifen.features.settings.version.ui.VersionsSettingsAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class VersionSettingsActivity : IFabStateableActivity<AbstractVersionSettingsActivityState, VersionSettingsActivity, ActivitySeasonSettingsBinding, TemplateActivityBinding>() {

    val currentAppLanguage: LawLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    /**
     * Built with LawVersion.nullObject(). FetchVersionsState later sets selectedVersion on it when
     * a fetched version matches currentAppLanguage.
     */
    var versionsAdapter = VersionsSettingsAdapter(LawVersion.nullObject())

    companion object {
        fun intent(context: Context): Intent = Intent(context, VersionSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setState(SetupViewsState())
    }


    override fun onCreateToolbar(toolbar: IFabToolbar) {
        with(toolbar) {
            setTitle(R.string.title_season)
            showBackAction()
        }
    }
}
