/*
 * Shows two switches for the question-and-answer settings. Each switch starts from a HawkManager
 * property and writes the new value back to that property every time it is toggled. Apart from the
 * toolbar title and back action, this wiring is all the screen sets up when it is created.
 */
package com.lanrifen.features.settings.qa

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivityQaSettingsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.settings.qa.state.AbstractQASettingsActivityState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class QASettingsActivity : IFabStateableActivity<AbstractQASettingsActivityState, QASettingsActivity, ActivityQaSettingsBinding, TemplateActivityBinding>() {

    companion object {
        fun intent(context: Context): Intent = Intent(context, QASettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        with(toolbar) {
            setTitle(R.string.title_questions_and_answers)
            showBackAction()
        }
    }

    private fun setupViews() {
        // The checked state is set before the listener is attached, so the initial value is not
        // passed back to HawkManager as a change.
        contentBinding.qaSettingsSectionVisibleSwitch.setChecked(HawkManager.qaSectionVisible)
        contentBinding.qaSettingsSectionVisibleSwitch.setOnCheckedChangeListener { _, isChecked -> HawkManager.qaSectionVisible = isChecked }
        contentBinding.qaSettingsAllowEnglishSwitch.setChecked(HawkManager.qaAllowedToEnglishQuestions)
        contentBinding.qaSettingsAllowEnglishSwitch.setOnCheckedChangeListener { _, isChecked -> HawkManager.qaAllowedToEnglishQuestions = isChecked }
    }
}
