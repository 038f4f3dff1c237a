/*
 * Holds one field's server error; matchingErrorKey compares its field name with a FieldError's
 * errorKey, and getMessageAsLabel passes the message to IFabLabel.
 */
package com.lanrifen.infrastructure.exception

import com.google.gson.annotations.SerializedName
import com.lanrifen.util.IFabLabel

data class ServerFieldError(
    @SerializedName("field") val field: String,
    @SerializedName("message") val message: String?
) {
    fun getMessageAsLabel() = IFabLabel(message)
    fun matchingErrorKey(fieldError: FieldError) = field == fieldError.errorKey
}
