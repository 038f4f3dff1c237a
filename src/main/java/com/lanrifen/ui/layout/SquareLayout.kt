package com.lanrifen.ui.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A layout as high as it is wide.
 */
class SquareLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
