/*
 * Turns text into a superscript by raising its baseline and then scaling down its size by the same
 * factor.
 */
package com.lanrifen.ui.webview

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class SuperscriptSpan(
    private val textSizeScalePercentage: Float = DEFAULT_TEXT_SIZE_SCALE_PERCENTAGE
) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        // Ascent is negative, so adding it raises the text. It is read before the size changes, so
        // an ascent of -20 at 0.5 lifts the text by 10px.
        tp.baselineShift += (tp.ascent() * textSizeScalePercentage).toInt()
        tp.textSize *= textSizeScalePercentage
    }

    /**
     * Measuring applies the same changes, so layout widths match the drawn text.
     */
    override fun updateMeasureState(tp: TextPaint) {
        updateDrawState(tp)
    }

    companion object {
        /** Default scale of the superscripted text relative to the surrounding text. */
        const val DEFAULT_TEXT_SIZE_SCALE_PERCENTAGE = 0.5f
    }
}
