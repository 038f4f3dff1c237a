package com.lanrifen.ui.layout.button

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.appcompat.widget.AppCompatButton

/**
 * A button clipped to a pill shape: its corner radius is half its height.
 */
class RoundedButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    init {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true
    }
}
