/*
 * Base overlay for the progress views that takes touches itself instead of passing them to its
 * children or to views beneath.
 */
package com.lanrifen.ui.layout.progress

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class TouchBlockingLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs){

    init {
        // Being clickable makes the layout consume touches that reach it, so they don't fall
        // through to views underneath.
        isClickable = true
    }

    // Keeps every touch from reaching the children
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true
}
