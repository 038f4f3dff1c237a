/*
 * Counts app runs by adding one to HawkManager.counterAppRuns on every ON_START. The counter's
 * setter handles the reset.
 */
package com.lanrifen.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class ForegroundBackgroundListener : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSomething() {
        HawkManager.counterAppRuns = HawkManager.counterAppRuns + 1
    }
}
