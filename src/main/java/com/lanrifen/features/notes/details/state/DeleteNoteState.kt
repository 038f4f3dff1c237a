/*
 * When applied, asks in a bottom dialog whether to delete the shown note. Tapping yes deletes it
 * through the DAO and finishes the activity with RESULT_OK.
 */
package com.lanrifen.features.notes.details.state

import android.app.Activity
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.dialog.GenericBottomDialog

class DeleteNoteState : AbstractNoteDetailsActivityState() {

    /**
     * Fetched from the app-wide component when the state is constructed, which happens on each
     * delete menu tap.
     */
    private val noteDao: LawNotesDao = IFABApp.daggerComponent.database.lawNotesDao()

    override fun onAppliedState(stateContext: NoteDetailsActivity) {
        super.onAppliedState(stateContext)
        showDeleteNoteConfirmation()
    }

    private fun showDeleteNoteConfirmation() {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.message_do_you_want_to_delete_note)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) {
                deleteNote()
            }.show()
    }

    private fun deleteNote() {
        // Deletes stateContext.lawNote, the activity's current note, so a note replaced by the
        // editor is the one removed.
        noteDao.delete(stateContext.lawNote)
        stateContext.run {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

}
