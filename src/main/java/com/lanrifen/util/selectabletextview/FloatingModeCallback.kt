/*
 * Builds the text-selection action menu for a law section's TextView and turns menu choices into
 * copy or note actions passed to a NoteListener. The menu is inflated on create and again on each
 * prepare, each time showing the paste item only when HawkManager holds a stored note text. A
 * click reads the current selection, builds a LawNote with surrounding context for note actions,
 * notifies the listener, and then finishes the action mode.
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

class FloatingModeCallback(
    private val lawSection: LawSection,
    private val contentTv: TextView,
    private val noteListener: NoteListener?
) :
    ActionMode.Callback2() {

    /**
     * Any click, including an unmatched id, finishes the mode and reports the item as handled.
     */
    override fun onActionItemClicked(mode: ActionMode, menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.action_copy -> {
                // Copy passes only the selected text; no note is built.
                noteListener?.onCopyText(
                    contentTv.text.subSequence(
                        contentTv.selectionStart,
                        contentTv.selectionEnd
                    ).toString()
                )
            }

            R.id.action_highlight -> noteListener?.onAddNote(
                lawSection,
                createNoteBySelection(NoteType.HIGHLIGHT, false)
            )

            R.id.action_add_note -> {
                noteListener?.onAddNote(lawSection, createNoteBySelection(NoteType.COMMENT, false))
            }

            // With a null listener the safe call skips building the note, so the stored paste text
            // is not cleared.
            R.id.action_note_paste -> {
                noteListener?.onNotePaste(lawSection, createNoteBySelection(NoteType.COMMENT, true))
            }


        }
        mode.finish()
        return true
    }

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Clearing first keeps repeated inflation from adding the items twice.
        menu.clear()
        mode.menuInflater.inflate(R.menu.text_select_toolbar, menu)
        // The paste item shows only while a note text is stored for pasting.
        menu.findItem(R.id.action_note_paste).isVisible = HawkManager.noteToPaste != null
        return true
    }

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        // Rebuilt on each prepare so the paste item's visibility follows the current stored text.
        menu.clear()
        mode.menuInflater.inflate(R.menu.text_select_toolbar, menu)
        menu.findItem(R.id.action_note_paste).isVisible = HawkManager.noteToPaste != null
        return true
    }

    override fun onDestroyActionMode(mode: ActionMode) {
    }

    private fun createNoteBySelection(noteType: NoteType, forPaste: Boolean): LawNote {
        // Non-paste notes get an empty comment. A paste takes the stored text and clears it, so
        // each stored text is pasted once.
        var noteToPaste = ""
        if (forPaste){
            noteToPaste = HawkManager.noteToPaste ?: ""
            HawkManager.noteToPaste = null
        }

        // The id is the current time in milliseconds. Context before and after the selection holds
        // up to NOTE_CONTEXT_RANGE characters each, clamped to the text bounds. For example, with
        // a range of 20, a 100-character text and a selection from 90 to 95, the before context
        // covers 70 to 90 and the after context covers 95 to 100.
        return LawNote(
            id = System.currentTimeMillis(),
            languageCode = lawSection.languageCode,
            type = noteType,
            comment = noteToPaste,
            startPos = contentTv.selectionStart,
            endPos = contentTv.selectionEnd,
            selectedText = contentTv.text.subSequence(
                contentTv.selectionStart,
                contentTv.selectionEnd
            ).toString(),
            beforeSelectedText = contentTv.text.subSequence(
                max(contentTv.selectionStart - C.Length.NOTE_CONTEXT_RANGE, 0),
                contentTv.selectionStart
            ).toString(),
            afterSelectedText = contentTv.text.subSequence(
                contentTv.selectionEnd,
                min(contentTv.selectionEnd + C.Length.NOTE_CONTEXT_RANGE, contentTv.text.length)
            ).toString(),
            lawVersionId = lawSection.lawVersionId,
            lawCategoryId = lawSection.lawCategoryId,
            lawChapterId = lawSection.lawChapterId
        )
    }


}
