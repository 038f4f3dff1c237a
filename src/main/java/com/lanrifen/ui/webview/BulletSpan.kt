/*
 * Draws a filled round bullet in a span's leading margin, indented by nesting level. The margin is
 * the measured width of "00" at the reader's current text size, and drawLeadingMargin uses that
 * same width to place the bullet.
 */
package com.lanrifen.ui.webview

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.text.Layout
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import com.lanrifen.util.HawkManager

@Suppress("OverridingDeprecatedMember")
class BulletSpan(
    val level: Int,
    val bulletRadius: Int = STANDARD_BULLET_RADIUS,
    val displayMetrics: DisplayMetrics
): LeadingMarginSpan {

    companion object {
        private const val STANDARD_BULLET_RADIUS = 6
    }

    /**
     * A new Paint is built on each call, so a changed reader text size, read as sp, applies to the
     * next measurement.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        val paint = Paint()
        val textSize = HawkManager.currentReaderTextSize
        paint.typeface = Typeface.DEFAULT
        paint.textSize = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            textSize,
            displayMetrics
        )

        return paint.measureText("00").toInt()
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
        val spanned = text as Spanned
        val spanStart = spanned.getSpanStart(this)

        // Later lines of the span start at other offsets, so the bullet is drawn only once per
        // item.
        if (spanStart == start) {
            val oldStyle = paint.style
            paint.style = Paint.Style.FILL

            // With a layout, the bullet centre sits two radii above the baseline, e.g. 12 px for
            // radius 6; otherwise it sits at the line's vertical middle.
            val y = if (layout != null) {
                val line = layout.getLineForOffset(start)
                (layout.getLineBaseline(line) - bulletRadius * 2).toFloat()
            } else {
                ((top + bottom) / 2.0f)
            }

            // After a one-radius shift in direction dir, x 0 moves right by level margins, and any
            // other x moves left by them.
            val newX = if (x == 0) {
                (x + dir * bulletRadius).toFloat() + getLeadingMargin(first) * level
            } else ((x + dir * bulletRadius) - getLeadingMargin(first) * level).toFloat()

            if (canvas.isHardwareAccelerated) {
                val bullet = Path()
                bullet.addCircle(0.0f, 0.0f, bulletRadius.toFloat(), Path.Direction.CW)

                canvas.apply {
                    save()
                    translate(newX, y)
                    drawPath(bullet, paint)
                    restore()
                }
            } else {
                canvas.drawCircle(newX, y, bulletRadius.toFloat(), paint)
            }

            // The paint comes from the caller, so its original style is restored.
            paint.style = oldStyle
        }
    }

}
