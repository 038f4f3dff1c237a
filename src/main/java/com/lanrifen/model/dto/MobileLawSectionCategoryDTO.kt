/*
 * Turns a parsed section category into a LawSectionCategory for one version and language. A
 * category with a null chapterId gets chapter id -1.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawSectionCategory

data class MobileLawSectionCategoryDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("chapterId") val chapterId: Long?,
    @SerializedName("name") val name: String,
    @SerializedName("sortOrder") val sortOrder: Int
) {
    fun toEntity(lawVersionId: Long, languageCode: String) = LawSectionCategory(
        id = id,
        lawVersionId = lawVersionId,
        languageCode = languageCode,
        name = name,
        sortOrder = sortOrder,
        lawChapterId = chapterId ?: -1
    )
}
