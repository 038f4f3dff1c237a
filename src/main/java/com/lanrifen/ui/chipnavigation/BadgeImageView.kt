/*
 * Image view that draws a count badge through its view overlay. showBadge sizes and attaches the
 * badge, dismissBadge detaches it, and a layout listener realigns it.
 */
package com.lanrifen.ui.chipnavigation

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView

class BadgeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    /**
     * One badge drawable is reused across every show and dismiss.
     */
    private val badge: BadgeDrawable = BadgeDrawable(context)

    init {
        // Keep the badge aligned with the view whenever it is laid out again while visible.
        addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            if (visibility == VISIBLE) {
                val bounds = Rect()
                getDrawingRect(bounds)

                badge.updateBadgeBounds(bounds)
            }
        }
    }

    fun setBadgeColor(@ColorInt color: Int) {
        badge.setColor(color)
    }

    /**
     * Before the first layout the drawing rect is empty, so bounds are skipped here and set later
     * by the layout listener.
     */
    fun showBadge(count: Int) {
        val bounds = Rect()
        getDrawingRect(bounds)

        badge.setCount(count)

        if (!bounds.isEmpty) {
            badge.updateBadgeBounds(bounds)
        }

        // Drawables in the overlay are drawn above the image content.
        overlay.add(badge)

        invalidate()
    }

    fun dismissBadge() {
        overlay.remove(badge)
        invalidate()
    }
}
