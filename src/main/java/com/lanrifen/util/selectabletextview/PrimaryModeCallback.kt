/*
 * Handles the text-selection action mode for a law section's TextView. Each time the menu is
 * created or prepared, it is rebuilt, and the paste item is shown only while a stored note exists.
 * Copy sends the selected text to the listener. The add, highlight and paste actions build a
 * LawNote from the current selection, its surrounding context and the section's identifiers, then
 * hand it to the listener. Every action ends the mode.
 */
package com.lanrifen.util.selectabletextview

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import com.lanrifen.R
import com.lanrifen.base.NoteListener
import com.lanrifen.infrastructure.C
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.NoteType
import com.lanrifen.util.HawkManager

import kotlin.math.max
import kotlin.math.min

class PrimaryModeCallback(
    private val lawSection: LawSection,
    private val contentTv: TextView,
    private val noteListener: NoteListener?
) : ActionMode.Callback {

    /**
     * When fromHawk is set, the stored note text is read and then cleared, so a pasted note is
     * used only once. Otherwise the note text is empty.
     */
    private fun createNoteBySelection(noteType: NoteType, fromHawk: Boolean): LawNote {
        var noteToPaste: String = ""
        if(fromHawk) {
            val storedNote = HawkManager.noteToPaste
            if(storedNote != null) {
                noteToPaste = storedNote
            }
            HawkManager.noteToPaste = null
        }
        // The context before the selection starts NOTE_CONTEXT_RANGE characters earlier, clamped
        // at 0. For a selection starting at index 5, the prefix covers at most 0..5. The suffix is
        // clamped the same way to the text length.
        return LawNote(
            System.currentTimeMillis(),
            lawSection.languageCode,
            noteType,
            noteToPaste,
            contentTv.selectionStart,
            contentTv.selectionEnd,
            contentTv.text.subSequence(contentTv.selectionStart, contentTv.selectionEnd).toString(),
            contentTv.text.subSequence(max(contentTv.selectionStart - C.Length.NOTE_CONTEXT_RANGE, 0), contentTv.selectionStart).toString(),
            contentTv.text.subSequence(contentTv.selectionEnd, min(contentTv.selectionEnd + C.Length.NOTE_CONTEXT_RANGE, contentTv.text.length)).toString(),
            lawSection.lawVersionId,
            lawSection.lawCategoryId,
            lawSection.lawChapterId
        )
    }

    /**
     * Copy and the note actions do nothing when no listener is set. Any item, matched or not,
     * finishes the mode and reports the click as handled.
     */
    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_copy -> {
                noteListener?.onCopyText(contentTv.text.subSequence(contentTv.selectionStart, contentTv.selectionEnd).toString())
            }
            R.id.action_add_note -> {
                noteListener?.onAddNote(lawSection, createNoteBySelection(NoteType.COMMENT, false))
            }
            R.id.action_highlight -> {
                noteListener?.onAddNote(lawSection, createNoteBySelection(NoteType.HIGHLIGHT, false))
            }
            R.id.action_note_paste -> {
                noteListener?.onNotePaste(lawSection, createNoteBySelection(NoteType.COMMENT, true))
            }
        }
        mode.finish()
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear()
        mode.menuInflater.inflate(R.menu.text_select_toolbar, menu)
        // The paste entry is visible only while a note is stored for pasting.
        menu.findItem(R.id.action_note_paste).isVisible = HawkManager.noteToPaste != null
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        menu.clear()
        // The menu is rebuilt on every prepare, so the paste entry reflects a note stored or
        // consumed while the mode is open.
        mode.menuInflater.inflate(R.menu.text_select_toolbar, menu)
        menu.findItem(R.id.action_note_paste).isVisible = HawkManager.noteToPaste != null
        return true
    }

    /**
     * No state is held, so nothing needs releasing.
     */
    override fun onDestroyActionMode(mode: ActionMode) {}
}
