/*
 * Holds one law section parsed by Gson from the server's JSON, with its image DTOs, and turns it
 * into a LawSection entity. toEntity converts each image first, passing this section's id and the
 * language code, then builds the section with a composite key and attaches the converted images.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawSection

/**
 * DTO for a Law section.
 */
data class MobileLawSectionDTO(
    @SerializedName("id")
    val id: Long,

    @SerializedName("lawVersionId")
    val lawVersionId: Long?,

    @SerializedName("lawChapterId")
    val lawChapterId: Long?,

    @SerializedName("lawVolumeId")
    val lawVolumeId: Long?,

    @SerializedName("lawSectionCategoryId")
    val lawSectionCategoryId: Long?,

    @SerializedName("content")
    var content: String,

    @SerializedName("images")
    var images: List<MobileLawSectionImageDTO>
) {
    fun toEntity(lawVersionId: Long, languageCode: String): LawSection {
        val images = images.map { it.toEntity(id, languageCode) }
        // Missing volume, chapter or category ids become -1L. The key joins id and language, so id
        // 12 with "en" gives "12-en". The lawVersionId argument is used here, not the DTO's own
        // nullable field.
        val section = LawSection(
            id,
            languageCode,
            "$id-$languageCode",
            content,
            lawVolumeId ?: -1L,
            lawChapterId ?: -1L,
            lawSectionCategoryId ?: -1L,
            lawVersionId)
        section.images = images
        return section
    }
}
