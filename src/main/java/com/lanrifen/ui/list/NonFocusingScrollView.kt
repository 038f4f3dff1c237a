package com.lanrifen.ui.list

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A NestedScrollView that does not scroll by itself to a child that takes focus, e.g. a selectable
 * text view, so the page stays where the user left it.
 */
class NonFocusingScrollView(context: Context, attrs: AttributeSet?) : NestedScrollView(context, attrs) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
