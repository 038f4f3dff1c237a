/*
 * Shows a dialog whose two page views are capped at two thirds of their container's width, and
 * whose seek bar ignores touches. The cap can only be computed after the first layout pass, so a
 * one-shot global layout listener reads the container width and rewrites both views' constraint
 * parameters.
 */
package com.lanrifen.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import com.lanrifen.R
import com.lanrifen.databinding.DialogOnbordingReaderBinding

class OnbordingReaderDialog(context: Context) : Dialog(context, R.style.IFabDialogTheme) {

    /**
     * Assigned in onCreate; the layout listener reads it later, after inflation.
     */
    private lateinit var binding: DialogOnbordingReaderBinding
    //    =====================================================================================
    //    ================================= OVERRIDE ==========================================
    //    =====================================================================================
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOnbordingReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The container's width is still zero during onCreate, so the sizing waits for the first
        // layout pass.
        binding.dialogOnbordingLawsContainer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed at once so the sizing runs a single time; setting layoutParams below
                // requests another layout, which would otherwise call this listener again.
                binding.dialogOnbordingLawsContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Dividing by 1.5 gives two thirds of the width, e.g. 900 px becomes 600 px;
                // toInt() truncates any fraction.
                val containerWidth = (binding.dialogOnbordingLawsContainer.width / 1.5f).toInt()

                // Reassigning layoutParams rather than only mutating them makes the view request a
                // new layout, so the cap takes effect.
                binding.dialogOnbordingPrevLawPage.layoutParams =
                    (binding.dialogOnbordingPrevLawPage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A constraint maximum width only limits views whose width is set to match
                        // constraints.
                        matchConstraintMaxWidth = containerWidth
                    }

                binding.dialogOnbordingNextLawPage.layoutParams =
                    (binding.dialogOnbordingNextLawPage.layoutParams as ConstraintLayout.LayoutParams).apply {
                        matchConstraintMaxWidth = containerWidth
                    }
            }
        })

        // Returning true consumes every touch, so the seek bar cannot be dragged and keeps
        // whatever position the layout gives it.
        binding.dialogOnbordingSeekBar.setOnTouchListener { _, _ -> true }
        //    =============================================================================
        //    ============================= CLICK EVENTS ==================================
        //    =============================================================================
        binding.dialogOnbordingCloseBtn.setOnClickListener {
            this@OnbordingReaderDialog.dismiss()
        }
    }
}
