package com.lanrifen.ui.layout.expandable

import android.animation.Animator

/**
 * Simple listener that only requires `onAnimationEnd` to be implemented. The remaining
 * callbacks do nothing unless overridden.
 */
abstract class AnimationEndListener : Animator.AnimatorListener {

    /**
     * Only the end callback is abstract; subclasses may still override the others, as
     * ExpandableLayout does for start and cancel.
     */
    abstract override fun onAnimationEnd(animation: Animator)

    override fun onAnimationStart(animation: Animator) {
        // do nothing
    }

    override fun onAnimationCancel(animation: Animator) {
        // do nothing
    }

    override fun onAnimationRepeat(animation: Animator) {
        // do nothing
    }
}
