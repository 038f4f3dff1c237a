/*
 * Callback run when a dialog button is clicked.
 */
package com.lanrifen.base;

public interface DialogButtonClickedActionListener {
    void onButtonClicked();
}
