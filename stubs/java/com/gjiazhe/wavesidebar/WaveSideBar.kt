// Stand-in for WaveSideBar, which is not served here: a letter index drawn down one edge of the
// view. A touch that starts on the index tells the listener which item is under the finger.
package com.gjiazhe.wavesidebar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import kotlin.math.floor

/**
 * Lays the items out evenly and centred down the bar, each at most 1.6 text heights tall, and
 * draws them as plain text with the touched one in bold. It reports each change of item while the
 * finger moves; unlike the library's bar, it draws no wave animation.
 */
class WaveSideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnSelectIndexItemListener {
        fun onSelectIndexItem(index: String)
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        color = Color.GRAY
        textAlign = Paint.Align.CENTER
    }
    private val barWidth = paint.textSize * 2.5f
    private var items: Array<out String> = emptyArray()
    private var onLeft = false
    private var selected = -1
    private var listener: OnSelectIndexItemListener? = null

    private val barLeft get() = if (onLeft) 0f else width - barWidth
    private val itemHeight get() = minOf(paint.textSize * 1.6f, height.toFloat() / items.size.coerceAtLeast(1))
    private val itemsTop get() = (height - itemHeight * items.size) / 2

    fun setIndexItems(vararg items: String) {
        this.items = items
        selected = -1
        invalidate()
    }

    /** 0 draws the index on the right edge, 1 on the left. */
    fun setPosition(position: Int) {
        onLeft = position == 1
        invalidate()
    }

    fun setOnSelectIndexItemListener(listener: OnSelectIndexItemListener?) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        val x = barLeft + barWidth / 2
        val baselineShift = (paint.ascent() + paint.descent()) / 2
        items.forEachIndexed { i, item ->
            paint.isFakeBoldText = i == selected
            canvas.drawText(item, x, itemsTop + itemHeight * (i + 0.5f) - baselineShift, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        val index = floor((event.y - itemsTop) / itemHeight).toInt()
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                // Touches beside the index fall through to the views underneath.
                if (event.actionMasked == MotionEvent.ACTION_DOWN &&
                    (event.x < barLeft || event.x > barLeft + barWidth || index !in items.indices)) return false
                val item = index.coerceIn(items.indices)
                if (item != selected) {
                    selected = item
                    invalidate()
                    listener?.onSelectIndexItem(items[item])
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selected = -1
                invalidate()
            }
        }
        return true
    }
}
