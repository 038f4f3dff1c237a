/*
 * Fades content out within 150 ms while bounds change over 300 ms, then fades it back in from 250
 * ms to 500 ms.
 */
package com.lanrifen.ui.transition

import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionSet

class IFabAutoTransition : TransitionSet() {
    init {
        ordering = ORDERING_TOGETHER
        addTransition(Fade(Fade.OUT).setDuration(150))
        addTransition(ChangeBounds().setDuration(300))
        addTransition(Fade(Fade.IN).setDuration(250).setStartDelay(250))
    }
}
