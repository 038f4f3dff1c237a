/*
 * Server changelog for one law version, turned into a flat list of LawChangelogChapter entities by
 * handing each chapter DTO its conversion along with the version id held here.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawChangelogChapter
import com.lanrifen.ui.list.ListItem

/**
 * Only lawVersionId and chapterChanges feed toLawChangelogChapterList, and the chapters keep the
 * order of chapterChanges.
 */
data class MobileLawChangelogDTO(
    @SerializedName("year")
    val year: String,

    @SerializedName("lawVersionId")
    val lawVersionId: Long,

    @SerializedName("chapterChanges")
    val chapterChanges: List<MobileLawChangelogChapterDTO>
) : ListItem {

    /**
     * Get a list of [LawChangelogChapter]s
     */
    fun toLawChangelogChapterList(languageCode: String): List<LawChangelogChapter> =
        chapterChanges.map { apiChapter ->
            apiChapter.toLawChangelogChapter(
                languageCode = languageCode,
                lawVersionId = lawVersionId
            )
        }
}
