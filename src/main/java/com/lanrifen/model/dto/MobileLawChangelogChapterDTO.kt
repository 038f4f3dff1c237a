/*
 * Turns one chapter entry of a server changelog into a LawChangelogChapter entity, with its change
 * summaries rebuilt as LawChangelogSummary entities. toLawChangelogChapter builds a reference
 * string and creates the chapter. It then fills the chapter's summaries through
 * getLawChangelogSummary, which copies the chapter-level ids and name into every summary alongside
 * each summary's own category fields.
 */
package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.model.LawChangelogChapter
import com.lanrifen.model.LawChangelogSummary
import com.lanrifen.ui.list.StickyHeaderListItem

/**
 * [ListItem] linked to [LawChangelogChapter]
 */
data class MobileLawChangelogChapterDTO(
    @SerializedName("lawChapterId")
    val lawChapterId: Long,

    @SerializedName("lawVolumeId")
    val lawVolumeId: Long,

    @SerializedName("chapterName")
    val chapterName: String,

    @SerializedName("sidebarText")
    val sidebarText: String,

    @SerializedName("order")
    val order: Int,

    @SerializedName("changeSummaries")
    val changeSummaries: List<MobileLawChangelogSummaryDTO>
) : StickyHeaderListItem {

    /**
     * The language code and law version id come from the caller, since the chapter DTO carries
     * neither. For example, "en", 3, volume 7 and chapter 12 give the reference "en-3-7-12".
     */
    fun toLawChangelogChapter(languageCode: String, lawVersionId: Long): LawChangelogChapter {
        // Get reference to this entity
        val reference = "$languageCode-$lawVersionId-$lawVolumeId-$lawChapterId"

        // changeSummaries is set inside apply, after construction, so every summary's changelogRef
        // equals this chapter's refId.
        return LawChangelogChapter(
            refId = reference,
            languageCode = languageCode,
            lawVersionId = lawVersionId,
            lawChapterId = lawChapterId,
            lawVolumeId = lawVolumeId,
            chapterName = chapterName,
            sidebarText = sidebarText,
            sortOrder = order).apply {
            // Set referential variables of children objects
            changeSummaries = getLawChangelogSummary(
                languageCode = languageCode,
                lawVersionId = lawVersionId,
                changelogRef = reference)
        }
    }

    /**
     * Builds one entity per summary DTO, in the same order, and returns an empty list when
     * changeSummaries is empty. Category id, name, text and order come from each summary DTO.
     */
    private fun getLawChangelogSummary(
        languageCode: String,
        lawVersionId: Long,
        changelogRef: String
    ): List<LawChangelogSummary> = changeSummaries.map { apiSummary ->

        LawChangelogSummary(
            languageCode = languageCode,
            lawVersionId = lawVersionId,
            lawVolumeId = lawVolumeId,
            lawChapterId = lawChapterId,
            lawCategoryId = apiSummary.categoryId,
            chapterName = chapterName,
            categoryName = apiSummary.categoryName,
            changeSummary = apiSummary.changeSummary,
            changelogRef = changelogRef,
            sortOrder = apiSummary.order
        )
    }
}
