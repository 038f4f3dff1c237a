/*
 * Turns a Gson-parsed chapter into a LawChapter entity for one law version. The volume and sort
 * order come from the chapter's display entry whose lawVersionId matches that version, since one
 * chapter can sit in different volumes and positions across versions.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawChapter

data class MobileLawChapterDTO(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String?,
    @SerializedName("header") val header: String?,
    @SerializedName("sidebarText") val sidebarText: String,
    @SerializedName("displays") val displays: List<MobileLawChapterDisplayDTO>?
) {
    /**
     * An explicit sortOrder overrides the display's order. For example, passing 3 yields 3 even
     * when the matching display says 7, while passing null falls back to 7.
     */
    fun toEntity(lawVersionId: Long,sortOrder: Int? = null, singleElement:Boolean, languageCode: String): LawChapter {
        val display = findDisplayForVersion(lawVersionId)
        return LawChapter(
            id = id,
            languageCode = languageCode,
            sortOrder = sortOrder ?: display.sortOrder,
            singleElement = singleElement,
            title = title,
            header = header,
            sidebarText = sidebarText,
            lawVersionId = lawVersionId,
            lawVolumeId = display.volumeId
        )
    }

    // Without a display for this version, the chapter gets no volume (-1) and sort order 0.
    private fun findDisplayForVersion(lawVersionId: Long): MobileLawChapterDisplayDTO =
        displays?.firstOrNull { it.lawVersionId == lawVersionId } ?:
        MobileLawChapterDisplayDTO(lawVersionId, -1, 0)
}
