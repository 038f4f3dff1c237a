/*
 * Adds an Animator listener that runs the block only in onAnimationEnd and ignores the other
 * callbacks. Each call registers another listener, so repeated calls stack.
 */
package com.lanrifen.infrastructure.extension

import android.animation.Animator

inline fun Animator.onEndListener(crossinline block: (animation: Animator) -> Unit) {
    addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            block.invoke(animation)
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }
    })
}
