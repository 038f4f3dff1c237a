package com.lanrifen.ui.validation

/**
 * Validation decision make: you can determine should we run validation for  only one [ValidationObject]
 */
interface ValidationDecisionMaker {
    companion object {
        val ALWAYS_ALLOWS = object : ValidationDecisionMaker {
            override fun shouldRunValidation() = true
        }
    }

    fun shouldRunValidation(): Boolean
    /**
     * Always the negation of shouldRunValidation(), so implementers override only that one.
     */
    fun shouldSkipValidation() = !shouldRunValidation()
}
