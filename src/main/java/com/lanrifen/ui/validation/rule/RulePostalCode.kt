/*
 * Accepts null or blank input; otherwise removes dashes and spaces, and the rest must parse as an
 * Int and have exactly POLISH_POSTAL_CODE_LENGTH characters.
 */
package com.lanrifen.ui.validation.rule

import com.lanrifen.infrastructure.C

class RulePostalCode(errorMsgResId: Int) : ValidationRule<String>(errorMsgResId) {

    override fun validate(target: String?): Boolean {
        if (target.isNullOrBlank()) return true

        try {
            val postalCode = convertValueToCleanStr(target)
            // Called only so that non-numeric text throws.
            postalCode.toInt()
            return postalCode.length == C.Integer.POLISH_POSTAL_CODE_LENGTH
        } catch (e: NumberFormatException) {
            return false
        }
    }

    private fun convertValueToCleanStr(value: String): String {
        return value.replace("-", "").replace(" ", "")
    }

}
