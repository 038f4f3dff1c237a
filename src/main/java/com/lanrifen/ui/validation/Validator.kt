package com.lanrifen.ui.validation

import com.lanrifen.infrastructure.exception.ServerFieldError

class Validator (
        private val validationFormListener:FormValidationListener,
        private val validationObjects: List<ValidationObject<*>>)
    : ValidationStateChangedListener {

        init {

            // setup validator (from initValue)
            validationObjects.forEach {
                // Validated quietly before the listener is attached, so setup sends no per-field
                // callbacks, only the single result below.
                it.validationHelper.validate(true)
                it.validationHelper.stateChangedListener = this
            }

            // validate it [notice callback]
            // DEF: validation form trigged default to quiet
            validationFormListener.onFormValidatedResult(isValid())
        }

        /**
         * This method make validation, set icons and show error messages
         *
         * @return is everything in this form clear
         * @see quietlyValidate()
         */
        fun validate(): Boolean {
            validationObjects.forEach {
                // Each field's helper calls back here, so the form listener hears once per field.
                it.validationHelper.validate(false)
            }
            return isValid()
        }

        /**
         * This method make validation, set icons without showing errors
         *
         * @return is everything in this form clear
         * @see validate()
         */
        fun quietlyValidate(): Boolean {
            validationObjects.forEach {
                it.validationHelper.validate(true)
            }
            return isValid()
        }

        /**
         * @return is everything in this form clear after checking if server not complained
         */
        fun validate(serverErrors: List<ServerFieldError>): Boolean {
            validationObjects.forEach {
                it.validationHelper.validate(serverErrors)
            }
            val isValid = isValid() // double check: for showErrors form
            // Server checks do not trigger per-field callbacks, so the result is reported once
            // here.
            validationFormListener.onFormValidatedResult(isValid)
            return isValid
        }

        /**
         * An empty form counts as valid.
         */
        fun isValid(): Boolean = validationObjects.none { !it.validationHelper.isValid() }

        override fun onValidatedSingleObject() {
            validationFormListener.onFormValidatedResult(isValid())
        }

        /**
         * With no listener given, results go to a no-op listener.
         */
        class Builder @JvmOverloads constructor(private val validationListener:FormValidationListener = FormValidationListener.NULL) {
            private val validationObjects = ArrayList<ValidationObject<*>>()

            fun addStringValueValidation (validationObject: ValidationObject<String>): Validation.StringValue
                    = Validation.StringValue(this, validationObject)
            fun addBooleanValueValidation (validationObject: ValidationObject<Boolean>): Validation.BooleanValue
                    = Validation.BooleanValue(this, validationObject)
            /**
             * note, please declare types for rules
             * Examples: ok -> IFabNipValueObject<String>, error: -> IFabNipValueObject
             */
            fun <T> addCustomValueValidation (validationObject: ValidationObject<T>): Validation.Builder<T>
                    = Validation.Builder(this, validationObject)

            /**
             * please notice order for intent!
             * order: error label, done icon, etc
             */
            fun addValidation (validation: ValidationObject<*>): Builder {
                // Fields are validated, and their errors shown, in the order they are added.
                validationObjects.add(validation)
                return this
            }

            fun build():Validator {
                // The list is copied, so fields added afterwards do not change the built
                // Validator.
                return Validator(validationListener, validationObjects.toList())
            }
        }
    }
