/*
 * Fluent builders that collect validation rules for one ValidationObject and return it to the
 * Validator.Builder. A Builder gathers rules and a decision maker. Its and() writes both into the
 * object's ValidationHelper, adds the object to the form builder and returns that builder, so the
 * next field can be chained. StringValue adds string-only rules and a lambda-based decision maker;
 * BooleanValue only narrows the return type of the required rule.
 */
package com.lanrifen.ui.validation

import android.widget.EditText
import com.lanrifen.ui.validation.rule.RuleEmail
import com.lanrifen.ui.validation.rule.RuleMinLength
import com.lanrifen.ui.validation.rule.RuleNip
import com.lanrifen.ui.validation.rule.RulePesel
import com.lanrifen.ui.validation.rule.RulePostalCode
import com.lanrifen.ui.validation.rule.RuleRegex
import com.lanrifen.ui.validation.rule.RuleRelative
import com.lanrifen.ui.validation.rule.RuleRequired
import com.lanrifen.ui.validation.rule.RuleSameValue
import com.lanrifen.ui.validation.rule.ValidationRule

class Validation {

    open class Builder<T>(private val validatorBuilder: Validator.Builder, private val validationObject: ValidationObject<T>) {

        /**
         * Kept in insertion order; the helper reports only the first failing rule, so the order in
         * which rules are added decides which message shows.
         */
        protected val rules: MutableCollection<ValidationRule<T>> = ArrayList()
        /**
         * Replaced only through StringValue.withValidationDecisionMaker; otherwise validation
         * always runs.
         */
        protected var decisionMaker: ValidationDecisionMaker = ValidationDecisionMaker.ALWAYS_ALLOWS

        // app validators list
        fun and(): Validator.Builder {
            // Each call adds the object to the form builder's list again, so and() belongs once at
            // the end of a field's chain.
            validatorBuilder.addValidation(build())
            return validatorBuilder
        }

        // rules
        open fun withRequiredRule(errorMsgResId: Int): Builder<T> {
            rules.add(RuleRequired(errorMsgResId))
            return this
        }

        private fun build(): ValidationObject<T> {
            validationObject.validationHelper.decisionMaker = decisionMaker
            // toList copies the rules, so rules added to this builder after and() do not reach the
            // helper.
            validationObject.validationHelper.rules = rules.toList()
            return validationObject
        }
    }

    class StringValue(validatorBuilder: Validator.Builder, validationObject: ValidationObject<String>) : Builder<String>(validatorBuilder, validationObject) {

        /**
         * The lambda is called on every validate, so its answer can depend on the state of other
         * fields at that moment.
         */
        fun withValidationDecisionMaker(validationDecisionMaker: () -> Boolean): StringValue {
            decisionMaker = object : ValidationDecisionMaker {
                override fun shouldRunValidation(): Boolean = validationDecisionMaker()
            }
            return this
        }

        // rules
        override fun withRequiredRule(errorMsgResId: Int): StringValue {
            // Same rule as the base class; the override only narrows the return type so
            // string-only rules can be chained after it.
            rules.add(RuleRequired(errorMsgResId))
            return this
        }

        fun withEmailRule(errorMsgResId: Int): StringValue {
            rules.add(RuleEmail(errorMsgResId))
            return this
        }

        fun withNipRule(errorMsgResId: Int): StringValue {
            rules.add(RuleNip(errorMsgResId))
            return this
        }

        fun withPeselRule(errorMsgResId: Int): StringValue {
            rules.add(RulePesel(errorMsgResId))
            return this
        }

        fun withPostalCodeRule(errorMsgResId: Int): StringValue {
            rules.add(RulePostalCode(errorMsgResId))
            return this
        }

        fun withRegexRule(regex: String, errorMsgResId: Int): StringValue {
            rules.add(RuleRegex(regex, errorMsgResId))
            return this
        }

        fun withSameValueRule(templateValue: EditText, errorMsgResId: Int): StringValue {
            rules.add(RuleSameValue(templateValue, errorMsgResId))
            return this
        }

        fun withRelativeRule(validationObject: ValidationObject<*>): StringValue {
            rules.add(RuleRelative(validationObject))
            return this
        }

        fun withMinLengthRule(minLength: Int, errorMsgResId: Int): StringValue {
            rules.add(RuleMinLength(minLength, errorMsgResId))
            return this
        }
    }

    class BooleanValue(validatorBuilder: Validator.Builder, validationObject: ValidationObject<Boolean>) : Builder<Boolean>(validatorBuilder, validationObject) {

        override fun withRequiredRule(errorMsgResId: Int): BooleanValue {
            rules.add(RuleRequired(errorMsgResId))
            return this
        }
    }
}
