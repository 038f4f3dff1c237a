package com.lanrifen.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Hides the child above the top edge, by its height and top margin.
 */
class HideTopViewOnScrollBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    HideViewOnScrollBehavior<V>(context, attrs) {

    override fun hiddenTranslationY(child: V): Float {
        val topMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        return -(child.height + topMargin).toFloat()
    }
}
