package com.lanrifen.util.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

/**
 * Slides the child out of the screen while the content scrolls down and back in while it scrolls
 * up. [hiddenTranslationY] tells where the child sits when hidden.
 */
abstract class HideViewOnScrollBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    private var hidden = false
    private var currentAnimator: ViewPropertyAnimator? = null

    protected abstract fun hiddenTranslationY(child: V): Float

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, directTargetChild: View, target: View, axes: Int, type: Int
    ): Boolean = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout, child: V, target: View, dxConsumed: Int, dyConsumed: Int,
        dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray
    ) {
        if (dyConsumed > 0) {
            hide(child)
        } else if (dyConsumed < 0) {
            show(child)
        }
    }

    fun show(child: V) {
        hidden = false
        animateTo(child, 0f)
    }

    private fun hide(child: V) {
        if (!hidden) {
            hidden = true
            animateTo(child, hiddenTranslationY(child))
        }
    }

    /**
     * Puts a hidden child at its new hidden place after the hidden offset changed.
     */
    protected fun refreshHidden(child: V) {
        if (hidden) {
            currentAnimator?.cancel()
            child.translationY = hiddenTranslationY(child)
        }
    }

    private fun animateTo(child: V, translationY: Float) {
        currentAnimator?.cancel()
        currentAnimator = child.animate().translationY(translationY).setDuration(ANIMATION_DURATION)
            .withEndAction { currentAnimator = null }
    }

    private companion object {
        const val ANIMATION_DURATION = 200L
    }
}
