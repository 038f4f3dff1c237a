/*
 * Handles touches on a TextView's spannable text. A finger lift while no range is selected runs
 * the ClickableSpan under the touch, if there is one. Every other event goes to the plain Touch
 * scroll handler rather than to LinkMovementMethod's own handling. One lazily created instance is
 * shared through getInstance.
 */
package com.lanrifen.ui.edittext

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Clicks the tapped [ClickableSpan] like [LinkMovementMethod], but never selects or unselects text,
 * so it can be used on selectable text.
 */
class IFabLinkMovementMethod : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // Start equal to end means no range is selected, so lifting the finger at the end of a
        // selection drag never fires a link.
        if (event.action == MotionEvent.ACTION_UP && Selection.getSelectionStart(buffer) == Selection.getSelectionEnd(buffer)) {
            val layout = widget.layout
            if (layout != null) {
                // Converts view coordinates to layout coordinates. For example, x 120 with 16 px
                // of left padding and no scroll gives 104.
                val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
                val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
                val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
                // Only the first span at the offset is clicked when spans overlap.
                val link = buffer.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
                if (link != null) {
                    link.onClick(widget)
                    return true
                }
            }
        }
        return Touch.onTouchEvent(widget, buffer, event)
    }

    companion object {
        private val instance: IFabLinkMovementMethod by lazy { IFabLinkMovementMethod() }

        fun getInstance(): MovementMethod = instance
    }
}
