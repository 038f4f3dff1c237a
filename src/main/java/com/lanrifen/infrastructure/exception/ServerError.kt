/*
 * Gson-parsed server error body; description comes from the JSON key descriptionLabel, and errors
 * holds per-field errors.
 */
package com.lanrifen.infrastructure.exception

import com.google.gson.annotations.SerializedName

data class ServerError(
    @SerializedName("message") val message: String?,
    @SerializedName("descriptionLabel") val description: String?,
    @SerializedName("errors") val errors: List<ServerFieldError>?
)
