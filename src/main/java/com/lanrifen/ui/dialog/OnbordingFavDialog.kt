/*
 * Shows a fixed dialog inflated from its view binding, with R.style.IFabDialogTheme applied, and
 * dismisses it from a close button. Nothing is passed in beyond the context, and onCreate does all
 * the setup: inflate, set the content view, then attach the click listener.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingFavBinding

class OnbordingFavDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {
    /**
     * Only valid after onCreate has run, which the first call to show() triggers; earlier access
     * throws.
     */
    private lateinit var binding: DialogOnbordingFavBinding

    //    =====================================================================================
    //    ================================= OVERRIDE ==========================================
    //    =====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOnbordingFavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //    =============================================================================
        //    ============================= CLICK EVENTS ==================================
        //    =============================================================================
        binding.dialogOnbordingCloseBtn.setOnClickListener {
            // Dismissing is the only behaviour this dialog wires up; the rest is static layout.
            this@OnbordingFavDialog.dismiss()
        }
    }
}
