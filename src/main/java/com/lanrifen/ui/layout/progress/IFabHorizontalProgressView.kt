/*
 * Shows a touch-blocking overlay with an icon, a title and a horizontal progress bar. It starts
 * hidden, and callers refresh it through updateProgress.
 */
package com.lanrifen.ui.layout.progress

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import com.lanrifen.R
import com.lanrifen.databinding.DialogWindowBinding
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.extension.show

open class IFabHorizontalProgressView(context: Context, attrs: AttributeSet?) :
    TouchBlockingLayout(context, attrs) {

    private lateinit var binding: DialogWindowBinding

    init {
        setupView(context)
    }

    private fun setupView(context: Context) {
        // Passing this as the parent makes the inflated dialog layout a child of the overlay.
        binding = DialogWindowBinding.inflate(LayoutInflater.from(context), this)
        setBackgroundResource(R.color.ifab_progress_background)
        hide()
    }

    /**
     * Each call rewrites the icon, title, bar and label, so it can be called repeatedly.
     * percentProgress goes straight into both the bar and the label, so 42 shows "42%". The
     * neutral and close buttons are hidden, leaving no action in progress mode.
     */
    fun updateProgress(title: String, @DrawableRes icon: Int, percentProgress: Int) {
        with(binding) {
            dialogWindowIcon.setImageResource(icon)
            dialogWindowTitle.text = title
            dialogWindowProgress.progress = percentProgress
            dialogWindowProgress.show()
            dialogWindowProgressPercent.text = "${percentProgress}%"
            dialogWindowProgressPercent.show()
            dialogNeutralBtn.hide()
            dialogWindowCloseButton.hide()
            show()
        }
    }
}
