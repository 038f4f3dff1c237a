/*
 * Unit-tests QuestionsFilter without Android. Three questions tagged by chapter and section, with
 * read, saved and law-change flags, are run through shouldFiltered, and the surviving ids are
 * compared after each change. Each change builds on the state the earlier calls left, so the steps
 * must stay in this order. turnedOff is checked at the points where the filter icon would switch
 * state.
 */
package com.lanrifen.features.law.qa.domain

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionsFilterTest {

    /**
     * The section title is "s" followed by its id, for example section(1, 12) gives "s12" in
     * chapter 1.
     */
    private fun section(chapter: Long, id: Long) = QuestionsSectionFilter(false, "s$id", chapter, id)

    private fun question(id: Long, chapter: Long, section: Long, law: Boolean = false, read: Boolean = false, saved: Boolean = false) =
        MobileQuestionDTO(id, "en", "q$id", null, null, law,
            listOf(MobileQuestionTagDTO(section, null, chapter, 1, null, section, "s$section", 1)), emptyList())
            .apply { isRead = read; isSaved = saved }

    /**
     * Question 1 is chapter 1, section 11, unread; question 2 is chapter 1, section 12, read;
     * question 3 is chapter 2, section 21, a law change and saved.
     */
    private val questions = listOf(question(1, 1, 11), question(2, 1, 12, read = true), question(3, 2, 21, law = true, saved = true))
    private val sections = setOf(section(1, 11), section(1, 12), section(2, 21))

    private fun QuestionsFilter.shown() = questions.filter(::shouldFiltered).map { it.id }

    // J16 rules: unread / saved / law changes / laws of the game with chapter and section choices
    @Test
    fun filterCombinations() {
        val filter = QuestionsFilter().apply { refreshFilterableSectionItems(sections) }
        assertEquals(listOf(1L, 2L, 3L), filter.shown())
        assertTrue(filter.turnedOff())

        // Unticking section 12 drops only question 2.
        filter.changeSectionFilter(section(1, 12), false)
        assertEquals(listOf(1L, 3L), filter.shown())
        // Unticking Law 2 also drops question 3, which sits in chapter 2, leaving question 1.
        filter.changeLawFilter(QuestionsLawChapterFilter(true, "Law 2", 2), false)
        assertEquals(listOf(1L), filter.shown())
        filter.refreshFilterableSectionItems(sections)
        assertEquals("a refreshed filter list keeps the choices", listOf(1L), filter.shown())
        assertFalse(filter.turnedOff())
        // With law changes on, only question 3, the one flagged as a law change, passes.
        filter.changeLawChangesFilter(true)
        assertEquals(listOf(3L), filter.shown())
        filter.changeLawsOfTheGameFilter(true)
        // With laws of the game also on and every choice ticked again, all three questions pass.
        filter.changeAllFilter(true)
        assertEquals(listOf(1L, 2L, 3L), filter.shown())

        filter.changeAllUnreadFilter(true)
        // Unread hides question 2, the only one marked read.
        assertEquals(listOf(1L, 3L), filter.shown())
        assertFalse(filter.turnedOff())
        filter.changeAllUnreadFilter(false)
        filter.changeAllSavedFilter(true)
        // Saved leaves only question 3, the only one marked saved.
        assertEquals(listOf(3L), filter.shown())
        assertFalse("the filter icon shows an active filter", filter.turnedOff())
    }
}
