/*
 * Builds a dialog from its view binding, fills one label with the name of the app's current
 * language, and dismisses on the close button. The language is read once, during onCreate. A later
 * language change is not reflected while the same dialog instance is reused.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingLawUpdateBinding

class OnbordingLawUpdateDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {
    /**
     * Set in onCreate; accessing it before the dialog is first shown throws.
     */
    private lateinit var binding: DialogOnbordingLawUpdateBinding

    //    =====================================================================================
    //    ================================= OVERRIDE ==========================================
    //    =====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOnbordingLawUpdateBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The language comes from the application-wide dependency component, so that component
        // must already exist when the dialog is created.
        IFABApp.daggerComponent.appStateUtil.provideCurrentLang().let { currentLang ->
            binding.dialogOnbordingLanguageValueTv.text = currentLang.name
            // Puts the label in its selected state so any selected-state styling in the layout
            // applies to it.
            binding.dialogOnbordingLanguageValueTv.isSelected = true
        }
        //    =============================================================================
        //    ============================= CLICK EVENTS ==================================
        //    =============================================================================
        binding.dialogOnbordingCloseBtn.setOnClickListener {
            // Closing is the only action; the label shows no input.
            this@OnbordingLawUpdateDialog.dismiss()
        }
    }
}
