/*
 * Implemented by each validated field: it supplies the current value and displays the error labels
 * and done icon that ValidationHelper decides on.
 */
package com.lanrifen.ui.validation

import com.lanrifen.util.IFabLabel

interface ValidationObject<VALUE> {
    val validationHelper: ValidationHelper<VALUE>

    fun clearError() {
        java.lang.IllegalStateException("This object not supported showing error's")
    }
    fun showError(errorLabel: IFabLabel) {
        java.lang.IllegalStateException("This object not supported showing error's")
    }
    fun showDoneIcon(isDone: Boolean) {

    }

    fun provideCurrentValue(): VALUE
}
