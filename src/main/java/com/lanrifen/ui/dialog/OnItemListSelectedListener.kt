/*
 * Lets a list adapter ask the dialog that hosts it to close.
 */
package com.lanrifen.ui.dialog

interface OnItemListSelectedListener {
    fun closeDialog()
}
