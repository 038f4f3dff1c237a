/*
 * Displays a dialog built from its view binding in which the seek bar is for display only and the
 * close button dismisses it. Everything is set up in onCreate: inflate, set the content view,
 * block touches on the seek bar, then attach the click listener.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingSliderNavigationBinding

class OnbordingSliderNavigationDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {

    /**
     * Assigned in onCreate; it cannot be read before the dialog has been shown once.
     */
    private lateinit var binding: DialogOnbordingSliderNavigationBinding
    //    =====================================================================================
    //    ================================= OVERRIDE ==========================================
    //    =====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOnbordingSliderNavigationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The listener returns true for every event, so the seek bar never receives a touch and
        // its progress stays as the layout sets it.
        binding.onbordingSeekBar.setOnTouchListener { _, _ -> true }

        //    =============================================================================
        //    ============================= CLICK EVENTS ==================================
        //    =============================================================================
        binding.dialogOnbordingCloseBtn.setOnClickListener {
            // Dismiss is the only response; the dialog reports nothing back.
            this@OnbordingSliderNavigationDialog.dismiss()
        }
    }
}
