package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO for the feedback form message.
 */
data class MobileFeedbackDTO(
    @SerializedName("message")
    val message: String
)
