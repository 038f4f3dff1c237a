/*
 * Always passes, but when the other ValidationObject holds a non-empty value, it re-runs that
 * object's validation with false.
 */
package com.lanrifen.ui.validation.rule

import com.lanrifen.R
import com.lanrifen.ui.validation.ValidationObject

class RuleRelative(
    private val validationObject: ValidationObject<*>
) : ValidationRule<String>(R.string.error_desc_empty_message) {

    override fun validate(target: String?): Boolean {
        if (validationObject.provideCurrentValue()?.toString()?.isNotEmpty() == true) {
            validationObject.validationHelper.validate(false)
        }
        return true
    }

}
