/*
 * Places a chapter in one volume, at one position, within one law version.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName

data class MobileLawChapterDisplayDTO(
    @SerializedName("lawVersionId") val lawVersionId: Long,
    @SerializedName("volumeId") val volumeId: Long,
    @SerializedName("sortOrder") val sortOrder: Int
)
