package com.lanrifen.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Hides the child below the bottom edge: by its height and bottom margin plus the additional
 * offset, which may be negative.
 */
class HideBottomViewOnScrollBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    HideViewOnScrollBehavior<V>(context, attrs) {

    private var additionalHiddenOffsetY = 0

    fun setAdditionalHiddenOffsetY(child: V, offset: Int) {
        additionalHiddenOffsetY = offset
        refreshHidden(child)
    }

    override fun hiddenTranslationY(child: V): Float {
        val bottomMargin = (child.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        return (child.height + bottomMargin + additionalHiddenOffsetY).toFloat()
    }
}
