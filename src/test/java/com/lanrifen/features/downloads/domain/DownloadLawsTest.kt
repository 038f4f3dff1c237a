/*
 * Checks how a payload becomes rows to persist, without the backend. laws wraps lists of DTOs in a
 * MobileLawDto that also has one volume and a changelog. It converts this for an English language
 * of law version 2 and attaches the download call. The tests compare the resulting section,
 * category and chapter lists as compact id pairs or strings.
 */
package com.lanrifen.features.downloads.domain

import com.lanrifen.AppTest
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.MobileLawChangelogDTO
import com.lanrifen.model.dto.MobileLawChapterDTO
import com.lanrifen.model.dto.MobileLawChapterDisplayDTO
import com.lanrifen.model.dto.MobileLawDto
import com.lanrifen.model.dto.MobileLawSectionCategoryDTO
import com.lanrifen.model.dto.MobileLawSectionDTO
import com.lanrifen.model.dto.MobileLawVersionDTO
import com.lanrifen.model.dto.MobileLawVolumeDTO
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

// Rules of the download payload (J-DL): consistency filter, chapters per display, singleElement
class DownloadLawsTest : AppTest() {

    private val lang = LawLanguage(2, "2024/25", "en", "English", false, 1, DateTime(0), null)
    private fun version(id: Long) = MobileLawVersionDTO(id, id.toInt(), "v$id", "y$id", null)
    private fun category(id: Long, chapter: Long) = MobileLawSectionCategoryDTO(id, chapter, "c$id", 1)
    private fun chapter(id: Long, vararg displays: MobileLawChapterDisplayDTO) =
        MobileLawChapterDTO(id, "t$id", "h$id", "$id", displays.toList())
    private fun section(id: Long, v: Long?, vol: Long?, ch: Long?, cat: Long?) =
        MobileLawSectionDTO(id, v, ch, vol, cat, "<p>$id</p>", emptyList())

    private fun laws(
        versions: List<Long>, chapters: List<MobileLawChapterDTO>,
        categories: List<MobileLawSectionCategoryDTO>, sections: List<MobileLawSectionDTO>
    ): DownloadLaws {
        val dto = MobileLawDto(
            versions.map(::version), chapters, categories, sections,
            listOf(MobileLawVolumeDTO(1, "CHAPTER", false, 1, "Laws")), emptyList(),
            MobileLawChangelogDTO("y2", 2, emptyList())
        )
        return dto.toDownloadLaws(lang).apply { downloadCall = dto.toDownloadCall() }
    }

    @Test
    fun sectionsNotMatchingThePayloadIdsAreDropped() {
        // Section 1 matches every id list. Sections 2 to 6 each carry one unknown id or a null
        // category, one at each level, and only section 1 survives.
        val laws = laws(
            listOf(1, 2), listOf(chapter(10, MobileLawChapterDisplayDTO(2, 1, 1))), listOf(category(100, 10)),
            listOf(
                section(1, 2, 1, 10, 100), section(2, 9, 1, 10, 100), section(3, 2, 9, 10, 100),
                section(4, 2, 1, 99, 100), section(5, 2, 1, 10, 999), section(6, 2, 1, 10, null)
            )
        )
        // kept once per version of the payload, under that version's id
        assertEquals(listOf(1L to 1L, 1L to 2L), laws.sectionsToPersist.map { it.id to it.lawVersionId })
        // Category 100 is likewise copied once per payload version, once for version 1 and once
        // for version 2.
        assertEquals(listOf(1L, 2L), laws.sectionCategoriesToPersist.map { it.lawVersionId })
        // an empty id list puts no limit on its level
        val noCategories = laws(listOf(2), emptyList(), emptyList(), listOf(section(7, 2, 1, null, null)))
        // With no chapters and no categories, the null chapter and category ids pass, and the one
        // section is kept once, for version 2.
        assertEquals(7L, noCategories.sectionsToPersist.single().id)
    }

    @Test
    fun chaptersAreStoredPerDisplayAndSingleElementForOneCategory() {
        // Chapter 10 has two displays and one category. Chapter 11 has two categories. Chapter 12
        // has null displays, and chapter 13 has no listed category.
        val laws = laws(
            listOf(1, 2),
            listOf(
                chapter(10, MobileLawChapterDisplayDTO(1, 1, 5), MobileLawChapterDisplayDTO(2, 3, 7)),
                chapter(11, MobileLawChapterDisplayDTO(2, 1, 1)),
                MobileLawChapterDTO(12, "t", "h", "12", null),
                chapter(13, MobileLawChapterDisplayDTO(2, 1, 2))
            ),
            listOf(category(100, 10), category(110, 11), category(111, 11)),
            emptyList()
        )
        // Each display gives one row with its version, volume and sort order, so chapter 10 yields
        // two rows and chapter 12 none. singleElement is true only where exactly one category
        // names the chapter: chapter 11, with two, and chapter 13, with none, are both false.
        assertEquals(
            listOf("10 v1 vol1 #5 true", "10 v2 vol3 #7 true", "11 v2 vol1 #1 false", "13 v2 vol1 #2 false"),
            laws.chaptersToPersist.map { "${it.id} v${it.lawVersionId} vol${it.lawVolumeId} #${it.sortOrder} ${it.singleElement}" }
        )
    }
}
