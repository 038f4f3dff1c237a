/*
 * An error that handles itself given an Android Context; NULL does nothing.
 */
package com.lanrifen.infrastructure.network.error;

import android.content.Context;

public interface IFabException {
    IFabException NULL = context -> { };

    void handle(Context context);
}
