/*
 * Receives expansion progress as a fraction; NULL ignores every update.
 */
package com.lanrifen.ui.layout.expandable;

public interface OnExpansionUpdateListener {

    OnExpansionUpdateListener NULL = f -> {};

    void onExpansionUpdate(float expansionFraction);
}
