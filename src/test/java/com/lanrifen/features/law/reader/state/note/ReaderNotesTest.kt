/*
 * Tests text notes in the reader. select puts a selection on the current page's text and calls the
 * view's custom selection action-mode callback with a stub Mode and a RoboMenu, as the floating
 * toolbar would, then picks one action. Stored notes are read back from the notes DAO as type,
 * selected text and comment, and the NoteSpans on the page text show what the reader draws. The
 * second test stores two notes before the reader opens, taps their spans and answers the dialogs
 * that follow.
 */
package com.lanrifen.features.law.reader.state.note

import android.content.ClipboardManager
import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import backend.AppDriver
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.ReaderTest
import com.lanrifen.dialogText
import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType
import com.lanrifen.pressDialog
import com.lanrifen.ui.webview.NoteSpan
import com.lanrifen.util.HawkManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

class ReaderNotesTest : ReaderTest() {

    private val notesDao get() = IFABApp.daggerComponent.database.lawNotesDao()

    /**
     * Notes are read for law version 2 and language "en", the values the stored notes in this file
     * use.
     */
    private fun storedNotes() = notesDao.findAllByLanguageAndLawVersion(2L, "en").map { Triple(it.type, it.selectedText, it.comment) }

    /** An action mode as the text view's floating toolbar gives it to the callback. */
    private class Mode(val context: Context) : ActionMode() {
        override fun setTitle(title: CharSequence?) {}
        override fun setTitle(resId: Int) {}
        override fun setSubtitle(subtitle: CharSequence?) {}
        override fun setSubtitle(resId: Int) {}
        override fun setCustomView(view: View?) {}
        override fun invalidate() {}
        override fun finish() {}
        override fun getMenu(): Menu? = null
        override fun getTitle(): CharSequence? = null
        override fun getSubtitle(): CharSequence? = null
        override fun getCustomView(): View? = null
        override fun getMenuInflater() = MenuInflater(context)
    }

    /** Selects [word] on the current page and picks [action] in the selection toolbar; returns the toolbar's menu. */
    private fun LawReaderActivity.select(word: String, action: Int): Menu {
        val tv = page().htmlContentTv
        // Selection.setSelection needs a Spannable, so the test waits until the page text is one.
        idleUntil { tv.text is Spannable }
        // The word must occur in the page text; the first occurrence is selected.
        val start = tv.text.indexOf(word)
        Selection.setSelection(tv.text as Spannable, start, start + word.length)
        val menu = RoboMenu(this)
        // The menu is created first, then the action is clicked, as the toolbar would do.
        tv.customSelectionActionModeCallback.onCreateActionMode(Mode(this), menu)
        tv.customSelectionActionModeCallback.onActionItemClicked(Mode(this), RoboMenuItem(action))
        // Lets the clicked action's work finish before the caller checks its results.
        idle()
        return menu
    }

    private fun LawReaderActivity.noteSpans(): List<NoteSpan> =
        (page().htmlContentTv.text as Spanned).let { it.getSpans(0, it.length, NoteSpan::class.java).toList() }

    // J8: select text, copy, highlight, add a note, paste a note
    @Test
    fun copiesHighlightsAndTakesNotesOnSelectedText() {
        val reader = openReaderFromHome()
        val menu = reader.select("flat field", R.id.action_copy)
        assertTrue(!menu.findItem(R.id.action_note_paste).isVisible)
        val clipboard = reader.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("flat field", clipboard.primaryClip!!.getItemAt(0).text.toString())

        reader.select("grass", R.id.action_highlight)
        // Highlight stores a HIGHLIGHT note on "grass" with an empty comment.
        assertEquals(listOf(Triple(NoteType.HIGHLIGHT, "grass", "")), storedNotes())
        idleUntil { reader.noteSpans().size == 1 }

        reader.select("safe", R.id.action_add_note)
        val editor = AppDriver.followTo(5_000) as NoteEditorActivity
        editor.contentBinding.noteEditorMessageEt.setText("Check before kick-off")
        editor.contentBinding.noteEditorSubmitBtn.performClick()
        returnResult(editor, reader)
        assertTrue(storedNotes().contains(Triple(NoteType.COMMENT, "safe", "Check before kick-off")))
        idleUntil { reader.noteSpans().size == 2 }

        // After the copy, the paste item is visible. Picking it opens the editor filled with the
        // copied "flat field" for the new selection "players", and HawkManager no longer holds a
        // note to paste.
        assertTrue(reader.select("players", R.id.action_note_paste).findItem(R.id.action_note_paste).isVisible)
        val paste = AppDriver.followTo(5_000) as NoteEditorActivity
        assertEquals("flat field", paste.contentBinding.noteEditorMessageEt.text.toString())
        assertEquals("players", paste.note.selectedText)
        assertNull(HawkManager.noteToPaste)
    }

    // J9: open, edit and delete a note from the text
    @Test
    fun opensEditsAndDeletesANoteFromTheText() {
        val reader = openReaderFromHome {
            // Both notes are stored before the reader opens, so its first page load should draw a
            // span for each.
            notesDao.persist(LawNote(5L, "en", NoteType.COMMENT, "Check before kick-off", 0, 0, "safe", "must be ", " for all", 2L, 11L, 1L))
            notesDao.persist(LawNote(6L, "en", NoteType.HIGHLIGHT, "", 0, 0, "grass", "field of ", " or turf", 2L, 11L, 1L))
        }
        fun tap(word: String) {
            val tv = reader.page().htmlContentTv
            val text = tv.text as Spanned
            // Clicks the single note span whose covered text equals the word.
            reader.noteSpans().single { text.subSequence(text.getSpanStart(it), text.getSpanEnd(it)).toString() == word }.onClick(tv)
            idle()
        }
        idleUntil { reader.noteSpans().size == 2 }

        tap("safe")
        assertTrue(dialogText().contains("Check before kick-off"))
        // The neutral button opens the note in the editor.
        pressDialog(R.id.genericDialogNeutralBtn)
        val editor = AppDriver.followTo(5_000) as NoteEditorActivity
        assertEquals("Check before kick-off", editor.contentBinding.noteEditorMessageEt.text.toString())
        editor.contentBinding.noteEditorMessageEt.setText("Check the goals too")
        editor.contentBinding.noteEditorSubmitBtn.performClick()
        returnResult(editor, reader)
        assertTrue(storedNotes().contains(Triple(NoteType.COMMENT, "safe", "Check the goals too")))

        tap("safe")
        assertTrue(dialogText().contains("Check the goals too"))
        // Two default presses on the dialogs that follow delete the comment note, leaving only the
        // highlight.
        pressDialog()
        pressDialog()
        idleUntil { storedNotes() == listOf(Triple(NoteType.HIGHLIGHT, "grass", "")) }
        idleUntil { reader.noteSpans().size == 1 }

        tap("grass")
        // For the highlight, one press deletes it and its span.
        pressDialog()
        idleUntil { storedNotes().isEmpty() }
        idleUntil { reader.noteSpans().isEmpty() }
    }
}
