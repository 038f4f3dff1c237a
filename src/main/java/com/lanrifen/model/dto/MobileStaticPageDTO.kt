/*
 * Maps a static page delivered as JSON through Gson onto the stored StaticPage entity; toEntity
 * supplies the law version and language, which the JSON does not carry.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.StaticPage

data class MobileStaticPageDTO(
    @SerializedName("content") val content: String,
    @SerializedName("title") val title: String?,
    @SerializedName("id") val id: Long,
    @SerializedName("volumeId") val volumeId: Long?
) {
    fun toEntity(lawVersionId: Long, languageCode: String): StaticPage {
        // A null volumeId is stored as -1.
        return StaticPage(id, lawVersionId, volumeId ?: -1, languageCode, content, title)
    }
}
