package com.lanrifen.ui.validation.rule

class RuleRequired<T>(errorMsgResId: Int) : ValidationRule<T>(errorMsgResId) {

    override fun validate(target: T?): Boolean {
        return when {
            target == null -> false
            target is String -> target.isNotBlank()
            // A Boolean must be true, as for a ticked checkbox.
            target is Boolean -> target
            else -> true // for any other type just verify if its not null.
        }
    }

}
