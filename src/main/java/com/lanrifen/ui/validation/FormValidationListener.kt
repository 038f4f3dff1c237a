/*
 * Receives the whole form's validity; NULL ignores the result when nobody needs it.
 */
package com.lanrifen.ui.validation

interface FormValidationListener {
    companion object {
        val NULL = object : FormValidationListener {
            override fun onFormValidatedResult(isValid: Boolean) {
            }
        }
    }

    fun onFormValidatedResult(isValid: Boolean)
}
