/*
 * Called after one field validates, so the whole form can be rechecked.
 */
package com.lanrifen.ui.validation

interface ValidationStateChangedListener {
    fun onValidatedSingleObject()
}
