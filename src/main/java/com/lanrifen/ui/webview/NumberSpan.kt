/*
 * Draws a list number such as "3." in a paragraph's leading margin, indented by nesting level. The
 * margin width is recomputed from the reader text size stored in HawkManager, and
 * drawLeadingMargin reuses that width to place the label.
 */
package com.lanrifen.ui.webview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.DisplayMetrics
import android.util.TypedValue

import com.lanrifen.util.HawkManager

class NumberSpan(
    val level: Int,
    val itemIndex: Int,
    val displayMetrics: DisplayMetrics
) : LeadingMarginSpan {

    /**
     * The width is that of "00." in the default typeface at the stored sp size converted to
     * pixels, so two-digit numbers fit. Because first is ignored, wrapped lines get the same
     * indent.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        val textSize = HawkManager.currentReaderTextSize
        val paint = Paint()
        paint.typeface = Typeface.DEFAULT
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics)
        return paint.measureText("00.").toInt()
    }

    override fun drawLeadingMargin(
        canvas: Canvas,
        paint: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?
    ) {

        // Only the line where this span starts gets a number; later lines of the paragraph only
        // keep the margin.
        if ((text as Spanned).getSpanStart(this) == start) {
            // Without a layout, the label is placed at the vertical midpoint of the line.
            val yPosition = layout?.getLineBaseline(layout.getLineForOffset(start))?.toFloat()
                ?: ((top + bottom) / 2f)
            // When x is 0, the label moves right by one margin width per level: level 2 with a
            // 20px margin gives 40px.
            val xPosition = if (x == 0) {
                getLeadingMargin(first).toFloat() * level
            } else {
                0f
            }
            canvas.save()
            canvas.translate(xPosition, yPosition)
            // Single-digit numbers get a leading space so their width is closer to that of
            // two-digit labels.
            if (itemIndex > 9) {
                canvas.drawText("$itemIndex.", 0f, 0f, paint)
            } else {
                canvas.drawText(" $itemIndex.", 0f, 0f, paint)
            }
            canvas.restore()
        }
    }
}
