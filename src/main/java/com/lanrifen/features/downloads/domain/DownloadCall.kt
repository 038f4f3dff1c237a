/*
 * Describes which law sections a download covers using five id lists, and tests a section against
 * all of them.
 */
package com.lanrifen.features.downloads.domain

import com.lanrifen.model.dto.MobileLawSectionDTO

class DownloadCall(
    val versionIds: List<Long>,
    var volumeIds: List<Long>,
    val chapterIds: List<Long>,
    val sectionCategoryIds: List<Long>,
    val sectionIds: List<Long> = emptyList(),
) {

    /**
     * An empty list places no limit at that level, so a call with only chapterIds [5] accepts any
     * section whose chapter id is 5.
     */
    fun contains(lawSection: MobileLawSectionDTO): Boolean {
        return (this.versionIds.isEmpty() || versionIds.contains(lawSection.lawVersionId))
                && (this.volumeIds.isEmpty() || volumeIds.contains(lawSection.lawVolumeId))
                && (this.chapterIds.isEmpty() || chapterIds.contains(lawSection.lawChapterId))
                && (this.sectionCategoryIds.isEmpty() || sectionCategoryIds.contains(lawSection.lawSectionCategoryId))
                && (sectionIds.isEmpty() || sectionIds.contains(lawSection.id))
    }
}
