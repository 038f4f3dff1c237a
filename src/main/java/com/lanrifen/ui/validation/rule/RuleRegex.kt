/*
 * Fails on null; otherwise the entire string must match the pattern, which is compiled once at
 * construction.
 */
package com.lanrifen.ui.validation.rule

import java.util.regex.Pattern

class RuleRegex(
    regex: String,
    errorMsgResId: Int
) : ValidationRule<String>(errorMsgResId) {

    private val regexPattern = Pattern.compile(regex)

    override fun validate(target: String?): Boolean {
        if (target == null) return false

        val matcher = regexPattern.matcher(target)
        return matcher.matches()
    }

}
