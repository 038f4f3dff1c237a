/*
 * End-to-end test of the notes filter screen. Two stored notes in chapters 1 and 2 give four list
 * rows. The filter screen lists All plus both chapters. Choosing only chapter 2 returns a
 * NotesFilter in the result intent, and the list shrinks to chapter 2's two rows.
 */
package com.lanrifen.features.notes.filter

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.openNotes
import com.lanrifen.row
import com.lanrifen.rowTexts
import com.lanrifen.storeNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class NotesFilterActivityTest : AppTest() {

    // J12: filter my notes by chapter
    @Test
    fun filterNotesByChapter() {
        val main = downloadFirstLanguage()
        storeNote(1, 1, 12, "Lines note")
        storeNote(2, 2, 21, "Ball note")
        val notes = openNotes(main)
        val list = notes.contentBinding.notesRecyclerView
        // Four rows means each note appears under its own chapter header row, as the row texts
        // checked at the end show.
        idleUntil { list.adapter!!.itemCount == 4 }

        notes.onOptionsItemSelected(RoboMenuItem(R.id.action_filter))
        val filter = AppDriver.followTo(5_000) as NotesFilterActivity
        val rows = filter.contentBinding.notesFilterRecyclerView
        assertEquals(listOf("All", "Law 1 - The Field", "Law 2 - The Ball"), rowTexts(rows))
        // Everything starts selected, so tapping All turns every chapter off. Submit is then
        // disabled until a chapter is picked.
        row(rows, 0).performClick()
        assertFalse(filter.contentBinding.notesFilterSubmitBtn.isEnabled)
        row(rows, 2).performClick()
        assertTrue(filter.contentBinding.notesFilterSubmitBtn.isEnabled)
        filter.contentBinding.notesFilterSubmitBtn.performClick()
        // Hands the filter screen's result back to the main activity. The result intent's extra is
        // then checked for the single selected chapter id.
        returnResult(filter, main)
        assertEquals(setOf(2L), (shadowOf(filter).resultIntent.getSerializableExtra(NotesFilterActivity.EXTRA_NOTES_FILTERS_DATA) as NotesFilter).selectedChaptersIds)
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Law 2 - The Ball", "Qualities\nBall note"), rowTexts(list))
    }
}
