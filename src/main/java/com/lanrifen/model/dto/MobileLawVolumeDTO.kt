/*
 * Holds one law volume from the server's JSON and maps it to a LawVolume entity tied to a law
 * version and a language.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawVolume
import com.lanrifen.model.VolumeType

/**
 * DTO for a LawVolume.
 */
data class MobileLawVolumeDTO(
    @SerializedName("id")
    val id: Long,

    @SerializedName("type")
    val type: String,

    @SerializedName("singleElement")
    val singleElement: Boolean,

    @SerializedName("sortOrder")
    val sortOrder: Int,

    @SerializedName("title")
    val title: String
) {
    /**
     * VolumeType.parseFromServer converts the server's type string. The version id and language
     * code come from the caller because this DTO carries neither.
     */
    fun toEntity(lawVersionId: Long, languageCode: String): LawVolume {
        return LawVolume(
            id,
            lawVersionId,
            languageCode,
            VolumeType.parseFromServer(type),
            singleElement,
            sortOrder,
            title)

    }
}
