/*
 * Plain unit test of NotesFilter's selection state. It covers how refreshFilterableItems,
 * changeLawFilter and changeAllFilter change the selected and filterable chapter ids and the
 * isShowAll, turnedOff, disable and isEmpty flags. All calls run in sequence on one filter, so
 * each assertion depends on every step before it.
 */
package com.lanrifen.features.notes.domain

import com.lanrifen.model.LawChapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class NotesFilterTest {

    /**
     * Only the id varies between chapters; the other constructor arguments are fixed.
     */
    private fun chapter(id: Long) = LawChapter(id, "en", id.toInt(), false, "Title", "Law $id", "$id", 2, 1)

    // J12 rules: which chapters the notes filter lets through and when it counts as "all"
    @Test
    fun chapterSelectionRules() {
        val filter = NotesFilter()
        filter.refreshFilterableItems(setOf(1L, 2L, 3L))
        assertEquals(setOf(1L, 2L, 3L), filter.selectedChaptersIds)
        assertTrue(filter.isShowAll() && filter.turnedOff())

        filter.changeLawFilter(chapter(2), false)
        assertFalse(filter.disable || filter.isShowAll() || filter.turnedOff())
        assertTrue(filter.containsLawChapterId(listOf(1L)))
        assertFalse(filter.containsLawChapterId(listOf(2L)) || filter.containsLawChapterId(emptyList()))

        // Chapter 4 becomes filterable but is not selected while a partial selection exists.
        // Chapter 2 stays off, so the selection is {1, 3}.
        filter.refreshFilterableItems(setOf(1L, 2L, 3L, 4L))
        assertEquals(setOf(1L, 3L), filter.selectedChaptersIds)

        filter.changeAllFilter(false)
        assertTrue(filter.isEmpty() && !filter.disable && !filter.isShowAll())
        (1L..4L).forEach { filter.changeLawFilter(chapter(it), true) }
        assertTrue(filter.disable && filter.isShowAll())
        // Deselecting a chapter changes only the selection; the filterable set keeps all four ids.
        filter.changeLawFilter(chapter(4), false)
        assertEquals(setOf(1L, 2L, 3L, 4L), filter.filterableChaptersIds)
        assertFalse(filter.disable)
    }

    // A chapter whose notes are all deleted leaves the selection, so the rest do not count as "all"
    @Test
    fun aChapterWithoutNotesLeavesTheSelection() {
        val filter = NotesFilter()
        filter.refreshFilterableItems(setOf(1L, 2L, 3L))
        filter.changeLawFilter(chapter(2), false)
        // Starting from selection {1, 3}, chapter 3 is no longer filterable and drops out, leaving
        // {1}. Chapter 2 is still off, so {1} is not "all".
        filter.refreshFilterableItems(setOf(1L, 2L))
        assertEquals(setOf(1L), filter.selectedChaptersIds)
        assertFalse(filter.isShowAll())
    }
}
