/*
 * Fails on null; otherwise passes when the length is at least minLength, e.g. 8 chars with 8.
 */
package com.lanrifen.ui.validation.rule

class RuleMinLength(
    private val minLength: Int,
    errorMsgResId: Int
) : ValidationRule<String>(errorMsgResId) {

    override fun validate(target: String?): Boolean {
        return target != null && target.length >= minLength
    }

}
