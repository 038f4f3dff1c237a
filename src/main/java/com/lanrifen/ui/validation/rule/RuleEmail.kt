/*
 * Accepts null or empty input; otherwise the whole string must match Android's built-in email
 * address pattern.
 */
package com.lanrifen.ui.validation.rule

import android.util.Patterns

class RuleEmail(errorMsgResId: Int) : ValidationRule<String>(errorMsgResId) {

    private val emailPattern = Patterns.EMAIL_ADDRESS

    override fun validate(target: String?): Boolean {
        return target.isNullOrEmpty() || emailPattern.matcher(target).matches()
    }

}
