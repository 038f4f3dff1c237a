/*
 * Maps numeric field ids to the error keys used in server field errors; forAttrValue returns the
 * entry whose value matches and throws IllegalArgumentException when none does.
 */
package com.lanrifen.infrastructure.exception

enum class FieldError(val value: Int, val errorKey:String) {
    LOGIN(1, "login"), EMAIL(2, "email"), PASSWORD(3, "password"), OLD_PASSWORD(4, "oldPassword"), DEFAULT(-1, "");

    companion object {
        fun forAttrValue(attrValue: Int): FieldError {
            for (fieldError in values()) {
                if (fieldError.value == attrValue) {
                    return fieldError
                }
            }
            throw IllegalArgumentException("Please specify Field Error for attrValue=$attrValue")
        }
    }
}
