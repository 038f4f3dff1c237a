package com.lanrifen.model.dto

import com.google.gson.annotations.SerializedName
import com.lanrifen.features.downloads.domain.DownloadCall
import com.lanrifen.features.downloads.domain.DownloadLaws
import com.lanrifen.model.LawLanguage

data class MobileLawDto (
    @SerializedName("versions") val versions: List<MobileLawVersionDTO>,
    @SerializedName("chapters") val chapters: List<MobileLawChapterDTO>,
    @SerializedName("sectionCategories") val sectionCategories: List<MobileLawSectionCategoryDTO>,
    @SerializedName("sections") val sections: List<MobileLawSectionDTO>,
    @SerializedName("volumes") val volumes: List<MobileLawVolumeDTO>,
    @SerializedName("staticPages") val staticPages: List<MobileStaticPageDTO>,
    @SerializedName("changelog") val changelog: MobileLawChangelogDTO
) {
    fun toDownloadLaws(language: LawLanguage) =
        DownloadLaws(
            versions, volumes, chapters, staticPages, sectionCategories, sections, changelog, language
        )

    /**
     * Static pages and the changelog contribute no ids to the call. Each id list keeps the order
     * of its source list, duplicates included.
     */
    fun toDownloadCall(): DownloadCall {
        val versionIds = versions.map { it.id }
        val volumeIds = volumes.map { it.id }
        val chapterIds = chapters.map { it.id }
        val categoryIds = sectionCategories.map { it.id }
        val sectionIds = sections.map { it.id }
        return DownloadCall(versionIds, volumeIds, chapterIds, categoryIds, sectionIds)
    }
}
