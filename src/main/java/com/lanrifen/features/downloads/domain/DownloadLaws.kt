/*
 * Holds one language's downloaded law data and turns it into entities to store, tagging each with
 * the language code. Most lists are copied once per version. Sections are also filtered through
 * downloadCall, so downloadCall must be set before sectionsToPersist is read.
 */
package com.lanrifen.features.downloads.domain

import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.MobileLawChangelogDTO
import com.lanrifen.model.dto.MobileLawChapterDTO
import com.lanrifen.model.dto.MobileLawSectionCategoryDTO
import com.lanrifen.model.dto.MobileLawSectionDTO
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.lanrifen.model.dto.MobileLawVolumeDTO
import com.lanrifen.model.dto.MobileStaticPageDTO
import com.tonyodev.fetch2.Request

class DownloadLaws(
    val versions: List<MobileLawVersionDTO>,
    val volumes: List<MobileLawVolumeDTO>,
    val chapters: List<MobileLawChapterDTO>,
    val staticPages: List<MobileStaticPageDTO>,
    val sectionCategories: List<MobileLawSectionCategoryDTO>,
    val sections: List<MobileLawSectionDTO>,
    val changelog: MobileLawChangelogDTO,
    val language: LawLanguage
) {

    lateinit var downloadCall: DownloadCall

    var imageRequests: List<Request> = mutableListOf()
    var finishedDownloads = mutableSetOf<Int>()

    // Lists of items to persist in the database
    val versionsToPersist get() = versions.map { it.toEntity() }
    /**
     * Every volume is copied for every version, so 2 versions and 3 volumes give 6 entities.
     */
    val volumesToPersist
        get() = versions.flatMap { version ->
            volumes.map { it.toEntity(version.id, language.code) }
        }
    /**
     * Chapters are expanded per display instead, and each display supplies its own version id and
     * sort order.
     */
    val chaptersToPersist
        get() = chapters.flatMap { chapterDTO ->
            chapterDTO.displays.orEmpty().map { display ->
                val sectionCategoryCount = sectionCategories.count { it.chapterId == chapterDTO.id }
                // True only when exactly one category points at this chapter; zero or two
                // categories give false.
                val hasDirectSectionCategory = sectionCategoryCount == 1

                chapterDTO.toEntity(
                    display.lawVersionId,
                    display.sortOrder,
                    hasDirectSectionCategory,
                    language.code
                )
            }
        }
    val staticPagesToPersist
        get() = versions.flatMap { version ->
             staticPages.map { it.toEntity(version.id, language.code) }
        }
    val sectionCategoriesToPersist
        get() = versions.flatMap { version ->
             sectionCategories.map { it.toEntity(version.id, language.code) }
        }
    /**
     * Sections outside downloadCall's scope are dropped before the per-version copy.
     */
    val sectionsToPersist
        get() = versions.flatMap { version ->
             sections.filter { downloadCall.contains(it) }.map { it.toEntity(version.id, language.code) }
        }
    /**
     * The changelog is converted once, not once per version.
     */
    val changelogToPersist get() = changelog.toLawChangelogChapterList(language.code)
}
