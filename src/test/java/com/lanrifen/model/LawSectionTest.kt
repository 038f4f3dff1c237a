package com.lanrifen.model

import com.lanrifen.features.law.reader.domain.ChangelogDisplayMode
import org.junit.Assert.assertEquals
import org.junit.Test

class LawSectionTest {

    private fun section(content: String) = LawSection(1L, "en", "", content, 1L, 1L, 1L, 2L)

    // J6 rules: the diff button is offered only for text with deleted or explained changes; it toggles both ways
    @Test
    fun offersTheDiffButtonForChangeMarkup() {
        val offered = listOf("<p>a <deleted>b</deleted></p>", "<addedexplenation data-explenation=\"x\">a</addedexplenation>",
            "<deletedexplenation data-explenation=\"x\">a</deletedexplenation>", "<p>a <added>b</added></p>", "<p>plain</p>")
            .map { section(it).hasExplanation() }
        assertEquals(listOf(true, true, true, false, false), offered)
        val s = section("<deleted>a</deleted>")
        assertEquals(ChangelogDisplayMode.DIFF_MODE, s.toggleDisplayChangeLogMode())
        assertEquals(ChangelogDisplayMode.NORMAL_MODE, s.toggleDisplayChangeLogMode())
    }
}
