/*
 * Combines string rules so input passes when any one rule passes, trying them from last to first;
 * if all fail, errorMessage becomes the first-listed rule's message.
 */
package com.lanrifen.ui.validation.rule

import com.lanrifen.infrastructure.C

class ComposeRules(
    vararg validations: ValidationRule<String>
) : ValidationRule<String>(C.String.NO_RES_ID) {

    private val validationsList: List<ValidationRule<String>> = validations.asList().asReversed()

    override fun validate(target: String?): Boolean {
        validationsList.forEach { validation ->
            if (validation.validate(target)) {
                return true
            }
            errorMessage = validation.errorMessage
        }
        // Also reached with no rules, leaving errorMessage on NO_RES_ID.
        return false
    }

}
