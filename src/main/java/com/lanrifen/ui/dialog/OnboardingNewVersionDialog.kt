/*
 * Shows a dialog announcing a new version, filling in the version year of the current language
 * read from the app's dagger component.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnboardingNewVersionBinding

class OnboardingNewVersionDialog(context: Context): Dialog(context,R.style.IFabDialogTheme) {

    private lateinit var binding: DialogOnboardingNewVersionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOnboardingNewVersionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The language is read on each onCreate, so it reflects the app state when the dialog is
        // created.
        val language = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

        binding.dialogOnbordingCuurSeasonTv.text = language.versionYear
        binding.dialogOnbordingCloseBtn.setOnClickListener { dismiss() }
    }
}
