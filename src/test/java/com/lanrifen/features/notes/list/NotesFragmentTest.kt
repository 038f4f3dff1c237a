/*
 * One long journey over a single stored comment note. The note is listed under My notes and opened
 * in details. From there, the law button starts the reader at the note's chapter and category. The
 * editor rejects empty text and then saves new text. Finally, a confirmed delete empties the list.
 * Each step uses the activity reached in the step before it: AppDriver.followTo picks up the next
 * started activity, and returnResult passes results back.
 */
package com.lanrifen.features.notes.list

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.dialogText
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.model.NoteType
import com.lanrifen.openNotes
import com.lanrifen.pressDialog
import com.lanrifen.row
import com.lanrifen.rowTexts
import com.lanrifen.storeNote
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class NotesFragmentTest : AppTest() {

    /**
     * A getter, so the DAO is looked up on each use rather than once when the test instance is
     * created.
     */
    private val notesDao get() = IFABApp.daggerComponent.database.lawNotesDao()

    // J11: my notes list, note details, go to the law, edit, delete
    @Test
    fun notesListDetailsEditAndDelete() {
        val main = downloadFirstLanguage()
        // The chapter 1 and category 12 given here come back below as the reader's preselected
        // ids.
        storeNote(1, 1, 12, "Check the lines")
        val notes = openNotes(main)
        val list = notes.contentBinding.notesRecyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Law 1 - The Field", "Field markings\nCheck the lines"), rowTexts(list))

        row(list, 1).performClick()
        val details = AppDriver.followTo(5_000) as NoteDetailsActivity
        assertEquals("Law 1 - The Field\nField markings", details.contentBinding.noteDetailsTitleTv.text.toString())
        assertEquals("Check the lines", details.contentBinding.noteDetailsCommentTv.text.toString())

        details.contentBinding.noteDetailsLawBtn.performClick()
        // The reader is only taken from the application's queue of started activities, so just its
        // intent and extras are checked and it is never launched.
        val reader = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LawReaderActivity::class.java.name, reader.component!!.className)
        val page = reader.getSerializableExtra(LawReaderActivity.EXTRA_READER_PAGE) as ReaderPage
        assertEquals(1L to 12L, page.preselectedChapterId to page.preselectedCategoryId)

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        val editor = AppDriver.followTo(5_000) as NoteEditorActivity
        assertEquals("Check the lines", editor.contentBinding.noteEditorMessageEt.text.toString())
        // The test clears the text while the field has focus and then removes focus. That focus
        // change is what makes the editor show its empty-message error.
        editor.contentBinding.noteEditorMessageEt.requestFocus()
        editor.contentBinding.noteEditorMessageEt.setText("")
        editor.contentBinding.noteEditorMessageEt.clearFocus()
        assertTrue(AppDriver.texts(editor.window.decorView).contains(editor.getString(R.string.error_desc_empty_message)))
        editor.contentBinding.noteEditorMessageEt.setText("Lines may be yellow")
        editor.contentBinding.noteEditorSubmitBtn.performClick()
        returnResult(editor, details)
        assertEquals("Lines may be yellow", details.contentBinding.noteDetailsCommentTv.text.toString())
        // The edit must be persisted as well as shown: exactly one comment note is expected,
        // holding the new text.
        assertEquals("Lines may be yellow", notesDao.findAllByType(2, NoteType.COMMENT, "en").single().comment)

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        assertTrue(dialogText().contains(details.getString(R.string.message_do_you_want_to_delete_note)))
        // Confirms the delete. The details screen is expected to finish itself and remove the note
        // from the database.
        pressDialog()
        assertTrue(details.isFinishing)
        assertTrue(notesDao.findAllByType(2, NoteType.COMMENT, "en").isEmpty())
        // Once the result reaches the main screen, the list must reload to zero rows and show the
        // info view.
        returnResult(details, main)
        idleUntil { list.adapter!!.itemCount == 0 }
        assertTrue(notes.contentBinding.notesInfoView.isShown)
    }
}
