/*
 * Passes only when target equals the EditText's current text; a null target never matches.
 */
package com.lanrifen.ui.validation.rule

import android.widget.EditText

class RuleSameValue(
    private val templateValue: EditText,
    errorMsgResId: Int
) : ValidationRule<String>(errorMsgResId) {

    override fun validate(target: String?): Boolean {
        return templateValue.text.toString() == target
    }

}
