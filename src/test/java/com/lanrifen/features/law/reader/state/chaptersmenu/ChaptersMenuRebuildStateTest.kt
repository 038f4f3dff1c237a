/*
 * Builds a reader with no preselected page and gives it a ChaptersMenuRebuildState directly. The
 * state holds volumes, static pages, chapters, categories and sections grouped by their parent id,
 * each listed out of order. The test then checks that the pager's items, the preselected page's
 * index and the drawer text all come out sorted. The expected order is volumes first, then
 * chapters and categories by their sort fields, with static pages by id.
 */
package com.lanrifen.features.law.reader.state.chaptersmenu

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawSection
import com.lanrifen.model.LawSectionCategory
import com.lanrifen.model.LawVolume
import com.lanrifen.model.StaticPage
import com.lanrifen.model.VolumeType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class ChaptersMenuRebuildStateTest : AppTest() {

    // J5 rules: pages and drawer follow volume -> chapter -> category sortOrder, static pages by id
    @Test
    fun ordersPagesAndDrawerRows() {
        val reader = Robolectric.buildActivity(LawReaderActivity::class.java,
            LawReaderActivity.intent(RuntimeEnvironment.getApplication(), null)).setup().get()
        // Runs pending work first, so the state set below is not overtaken by the reader's own
        // start-up.
        idle()
        fun section(id: Long, chapter: Long, category: Long) = LawSection(id, "en", "", "<p>$id</p>", 1L, chapter, category, 2L)
        // The volumes differ in their sixth argument, 2 for Laws and 1 for Pages, and Pages comes
        // first in both the pager and the drawer.
        val volumes = listOf(LawVolume(1, 2, "en", VolumeType.CHAPTER, false, 2, "Laws"),
            LawVolume(2, 2, "en", VolumeType.STATIC_PAGE, false, 1, "Pages"))
        // Page 9 is listed before page 8, yet the order shown is by id: 8, then 9.
        val pages = listOf(StaticPage(9, 2, 2, "en", "<p>b</p>", "Page B"), StaticPage(8, 2, 2, "en", "<p>a</p>", "Page A"))
        val chapters = listOf(LawChapter(20, "en", 2, false, "Second", "Law 2", "2", 2, 1),
            LawChapter(10, "en", 1, false, "First", "Law 1", "1", 2, 1))
        // In chapter 10, Cat A has 1 and Cat B has 2, so A comes first. Sections 3, 2 and 1
        // therefore follow in that order, behind categories 101, 102 and 201.
        val categories = listOf(LawSectionCategory(102, 2, "en", "Cat B", 2, 10),
            LawSectionCategory(101, 2, "en", "Cat A", 1, 10), LawSectionCategory(201, 2, "en", "Cat C", 1, 20))
        val sections = listOf(section(1, 20, 201), section(2, 10, 102), section(3, 10, 101))
        // Chapter 10, category 102 is section 2, at index 3 after pages 8 and 9 and section 3.
        reader.preselectedPage = ReaderPage(10, 102)
        reader.setState(ChaptersMenuRebuildState(volumes, pages.groupBy { it.lawVolumeId }, chapters.groupBy { it.lawVolumeId },
            categories.groupBy { it.lawChapterId }, sections.groupBy { it.lawCategoryId }))

        assertEquals(listOf("page 8", "page 9", "section 3", "section 2", "section 1"), reader.lawsAdapter.items.map {
            if (it is StaticPage) "page ${it.id}" else "section ${(it as LawSection).id}" })
        assertEquals(3, reader.templateBinding.sectionsViewPager.currentItem)
        // The drawer holds one top row per volume, so two rows means it has been built.
        idleUntil { reader.templateBinding.ifabSectionsMenu.childCount == 2 }
        assertEquals("Pages\nPage A\nPage B\nLaws\nLaw 1 - First\nCat A\nCat B\nLaw 2 - Second\nCat C\n",
            AppDriver.texts(reader.templateBinding.ifabSectionsMenu))
    }
}
