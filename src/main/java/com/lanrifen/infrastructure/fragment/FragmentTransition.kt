/*
 * Names the four animation resources that a fragment transaction's setCustomAnimations takes, in
 * its order: enter, exit, pop enter and pop exit.
 */
package com.lanrifen.infrastructure.fragment

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import com.lanrifen.R

enum class FragmentTransition(@AnimRes @AnimatorRes val enterAnimationResId: Int,
                              @AnimRes @AnimatorRes val exitAnimationResId: Int,
                              @AnimRes @AnimatorRes val backEnterAnimationResId: Int,
                              @AnimRes @AnimatorRes val backExitAnimationResId: Int) {
    NONE(R.anim.none, R.anim.none, R.anim.none, R.anim.none),
    GLIDE(R.animator.glide_fragment_horizontal_in,
            R.animator.glide_fragment_horizontal_out,
            R.animator.glide_fragment_horizontal_in,
            R.animator.glide_fragment_horizontal_out
    ),
    FADE(R.animator.fade_in, R.animator.fade_out, R.animator.fade_in,
            R.animator.fade_out),
    /**
     * FROM_LEFT and FROM_TOP give R.anim.none for both back animations, so popping them off the
     * back stack plays no slide.
     */
    FROM_LEFT(R.anim.slide_in_left, R.anim.slide_out_right, R.anim.none, R.anim.none),
    FROM_RIGHT(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left,
            R.anim.slide_out_right),
    FROM_TOP(R.anim.slide_in_top, R.anim.slide_out_bottom, R.anim.none, R.anim.none),
    FROM_BOTTOM(R.anim.slide_in_bottom, R.anim.slide_out_top, R.anim.slide_in_top,
            R.anim.slide_out_bottom),

    /**
     * The PRESELECTED variants put R.anim.none on the entering fragment, so only the outgoing
     * fragment and later pops are animated.
     */
    PRESELECTED_FADE(R.anim.none, R.animator.fade_out, R.animator.fade_in,
            R.animator.fade_out),
    PRESELECTED_FROM_BOTTOM(R.anim.none, R.anim.slide_out_top, R.anim.slide_in_top,
            R.anim.slide_out_bottom),
}
