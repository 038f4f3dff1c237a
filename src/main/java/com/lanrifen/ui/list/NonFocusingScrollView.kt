package com.lanrifen.ui.list

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * A ScrollView that does not scroll by itself to a child that takes focus, e.g. a selectable
 * text view, so the page stays where the user left it.
 */
class NonFocusingScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {

    override fun computeScrollDeltaToGetChildRectOnScreen(rect: Rect?): Int = 0
}
