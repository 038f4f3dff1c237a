/*
 * Asks for confirmation before deleting a note. On yes, the note is deleted from the database and
 * dropped from the adapter's list, its section row is redrawn, and the reader returns to
 * ChaptersMenuSelectCurrentItemState. Comment and highlight notes each get their own message. For
 * any other type no dialog appears, nothing changes, and this state stays current.
 */
package com.lanrifen.features.law.reader.state.note

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuSelectCurrentItemState
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.NoteType
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.dialog.GenericBottomDialog

class NoteRemoveState(
    private val lawSection: LawSection,
    private val note: LawNote
) : AbstractLawSectionActivityState() {

    private val lawNotesDao: LawNotesDao

    init {
        lawNotesDao = IFABApp.daggerComponent.database.lawNotesDao()
    }

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        when (note.type) {
            NoteType.COMMENT -> showDeleteCommentNoteConfirmation()
            NoteType.HIGHLIGHT -> showDeleteHighlightNoteConfirmation()
            else -> {
                // NOP
            }
        }
    }

    private fun showDeleteHighlightNoteConfirmation() {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.message_do_you_want_to_delete_highlight)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) { refreshLawPage() }
            .show()
    }

    private fun showDeleteCommentNoteConfirmation() {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.message_do_you_want_to_delete_note)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) { refreshLawPage() }
            .show()
    }

    private fun refreshLawPage() {
        lawNotesDao.delete(note)

        // The note leaves the adapter's list before refreshItem, so the redrawn section no longer
        // shows it.
        stateContext.lawsAdapter.notes.remove(note)
        stateContext.lawsAdapter.refreshItem(lawSection)

        stateContext.setState(ChaptersMenuSelectCurrentItemState())
    }

}
