/*
 * Routes lifecycle events to a ForegroundBackgroundListener: only an ON_START event that is not an
 * any-event call invokes its startSomething method.
 */
package com.lanrifen.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ForegroundBackgroundListener_LifecycleAdapter implements GeneratedAdapter {
    final ForegroundBackgroundListener mReceiver;

    ForegroundBackgroundListener_LifecycleAdapter(ForegroundBackgroundListener receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Any-event calls do nothing, since the receiver has no handler for every event.
        if (onAny) {

        } else if (event == Lifecycle.Event.ON_START) {
            // When a logger is present it must approve the call, which stops the same method
            // running twice in one dispatch; without a logger the call always proceeds.
            if (!hasLogger || logger.approveCall("startSomething", 1)) {
                this.mReceiver.startSomething();
                return;
            }

        }
    }
}
