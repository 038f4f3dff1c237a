package com.lanrifen.ui.chipnavigation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt

/**
 * A round badge in the top right corner of the badged view: a dot, or a circle with the count when
 * the count is above zero.
 */
class BadgeDrawable(context: Context) : Drawable() {

    private val density = context.resources.displayMetrics.density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        textSize = 9 * density
    }
    private var count = 0

    fun setColor(@ColorInt color: Int) {
        paint.color = color
        invalidateSelf()
    }

    fun setCount(count: Int) {
        this.count = count
        invalidateSelf()
    }

    /**
     * Places the badge in the top right corner of [bounds], the badged view's drawing rect.
     */
    fun updateBadgeBounds(bounds: Rect) {
        val size = ((if (count > 0) 14 else 8) * density).toInt()
        setBounds(bounds.right - size, bounds.top, bounds.right, bounds.top + size)
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), b.width() / 2f, paint)
        if (count > 0) {
            val baseline = b.exactCenterY() - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(count.toString(), b.exactCenterX(), baseline, textPaint)
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
