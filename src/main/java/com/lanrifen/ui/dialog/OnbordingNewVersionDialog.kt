/*
 * Shows a themed dialog with the current language's version year and name, both read from the
 * app's dependency component when the dialog is created, and a close button that dismisses it.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.lanrifen.IFABApp
import com.lanrifen.R

class OnbordingNewVersionDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_onbording_new_version)

        // The language is read only here, so the two labels are set once and are not refreshed
        // while the dialog stays open.
        val language = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

        val versionValueTv = findViewById<TextView>(R.id.dialogOnbordingVersionValueTv)
        versionValueTv.text = language.versionYear

        val languageValueTv = findViewById<TextView>(R.id.dialogOnbordingLanguageValueTv)
        languageValueTv.text = language.name


        val closeBtn = findViewById<ImageView>(R.id.dialogOnbordingCloseBtn)
        closeBtn.setOnClickListener {
            dismiss()
        }
    }
}
