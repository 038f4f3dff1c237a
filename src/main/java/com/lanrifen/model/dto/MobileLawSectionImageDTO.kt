/*
 * Holds one section image from the server's JSON, with optional caption, width, height and size,
 * and maps it to a LawSectionImage entity. MobileLawSectionDTO.toEntity calls toEntity for each
 * image of a section.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawSectionImage
import java.io.Serializable

/**
 * DTO for a LawSectionImage.
 */
data class MobileLawSectionImageDTO(
    @SerializedName("id")
    val id: Long,

    @SerializedName("url")
    val url: String,

    @SerializedName("caption")
    val caption: String?,

    @SerializedName("width")
    val width: Int?,

    @SerializedName("height")
    val height: Int?,

    @SerializedName("size")
    val size: Long?,

    @SerializedName("displayedInGallery")
    val displayedInGallery: Boolean

) : Serializable {
    /**
     * The last argument joins the owning section id and the language, so section 12 with "en"
     * gives "12-en", the same key as that section.
     */
    fun toEntity(lawSectionId: Long, languageCode: String): LawSectionImage {
        return LawSectionImage(
            id,
            languageCode,
            url,
            caption,
            width,
            height,
            size,
            displayedInGallery,
            lawSectionId,
            "$lawSectionId-$languageCode")
    }
}
