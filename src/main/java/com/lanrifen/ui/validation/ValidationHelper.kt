/*
 * Holds one field's validation state, runs its rules against the field's current value, and
 * decorates the field with an error label and a done icon. Local rule failures and a stored server
 * error are tracked separately, and isValid needs both to be clear. A value change drops the
 * server error and revalidates. Each local validate notifies the state listener so the form can
 * recompute its result.
 */
package com.lanrifen.ui.validation

import com.lanrifen.infrastructure.exception.FieldError
import com.lanrifen.infrastructure.exception.ServerFieldError
import com.lanrifen.ui.validation.rule.ValidationRule

class ValidationHelper<VALUE>(private val validationObject: ValidationObject<VALUE>) {

        var stateChangedListener: ValidationStateChangedListener? = null

        var rules: List<ValidationRule<VALUE>> = ArrayList()
        var decisionMaker: ValidationDecisionMaker = ValidationDecisionMaker.ALWAYS_ALLOWS
        var fieldError = FieldError.DEFAULT

        private var serverError: ServerFieldError? = null
        private var valid = true

        fun isValid() = valid && serverError == null // consume server response error

        fun valueWasChanged(newValue: VALUE, withoutShowingError: Boolean) {
            // The server complaint refers to the old value, so it is dropped before revalidating.
            serverError = null
            validate(withoutShowingError)
        }

        fun validate(quietly: Boolean): Boolean {
            // Skipped fields count as valid and lose any shown error, but the listener is still
            // notified.
            if (decisionMaker.shouldSkipValidation()) {
                valid = true
                validationObject.clearError()
            } else {
                valid = makeValidation(quietly, serverError)
            }
            stateChangedListener?.onValidatedSingleObject()
            return isValid()
        }

        private fun makeValidation(quietly: Boolean, serverError: ServerFieldError?): Boolean {
            // show error?
            val validationRule = rules.firstOrNull() { !it.validate(validationObject.provideCurrentValue()) }
            // decorate it
            validationObject.showDoneIcon(validationRule == null && serverError == null)
            // Quiet mode still sets the done icon but hides every error, including a stored server
            // one.
            if (quietly) {
                validationObject.clearError()
            } else {
                if (validationRule != null) {
                    validationObject.showError(validationRule.errorMessage)
                } else if (serverError != null) {
                    validationObject.showError(serverError.getMessageAsLabel())
                } else {
                    validationObject.clearError()
                }
            }
            // A server error alone does not make this false; isValid checks that error separately.
            return validationRule == null
        }

        /**
         * Does not notify the listener; Validator reports the form result itself after calling
         * this for every field.
         */
        fun validate(serverFieldErrors: List<ServerFieldError>): Boolean {
            // show error (from server)
            val serverError = serverFieldErrors.firstOrNull { it.matchingErrorKey(fieldError) }
            // decorate it
            serverError?.let {
                validationObject.showError(it.getMessageAsLabel())
                // leave status icon
                validationObject.showDoneIcon(false)
            }
            // When nothing matches, this null clears any earlier server error.
            this.serverError = serverError
            return serverError == null
        }
    }
