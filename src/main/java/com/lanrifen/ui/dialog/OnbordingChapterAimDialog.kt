/*
 * Shows a chapter aim onboarding dialog whose version label combines the season title string with
 * the current language's version year, read from the app's dagger component.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingChapterAimBinding

class OnbordingChapterAimDialog(context: Context): Dialog(context, R.style.IFabDialogTheme) {

    private lateinit var binding: DialogOnbordingChapterAimBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOnbordingChapterAimBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val language = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

        binding.onbordingChapterName.setSelected(true)
        // Produces text of the form "<title_season text> - <versionYear>", for example a season
        // title followed by " - " and the year.
        binding.onbordingVersionNameTv.text = StringBuilder().append(
            context?.getString(R.string.title_season)
        ).append(" - ").append(language.versionYear).toString()

        binding.dialogOnbordingCloseBtn.setOnClickListener { dismiss() }
    }
}
