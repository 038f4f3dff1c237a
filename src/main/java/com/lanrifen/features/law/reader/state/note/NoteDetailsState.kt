/*
 * Shows a bottom dialog with the note's comment when the state is applied, offering copy, edit and
 * delete. Copy puts the comment on the system clipboard and in HawkManager.noteToPaste, then shows
 * a snackbar. Edit starts the note editor for a result. Delete passes the section and note to
 * NoteRemoveState.
 */
package com.lanrifen.features.law.reader.state.note

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.lanrifen.R
import com.lanrifen.databinding.TemplateReaderDrawerActivityBinding
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.ui.dialog.IFabSnackbar
import com.lanrifen.util.HawkManager

class NoteDetailsState(
    private val lawSection: LawSection,
    private val note: LawNote
) : AbstractLawSectionActivityState() {

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        // The dialog and its buttons use the inherited stateContext property, not the parameter of
        // this method.
        showNoteDialog()
    }

    private fun showNoteDialog() {
        GenericBottomDialog(stateContext)
            .withTitle(R.string.title_note)
            .withBody(note.comment)
            .withNegativeBtn(R.string.btn_copy, { onCopyText(note.comment) })
            .withNeutral(R.string.btn_edit, { onEditNote(note) })
            .withPositiveBtn(R.string.btn_delete) {
                // Nothing is deleted here; NoteRemoveState asks for confirmation by note type
                // before deleting.
                stateContext.setState(NoteRemoveState(lawSection, note))
            }
            .show()
    }

    private fun onEditNote(note: LawNote) {
        // The editor's result comes back to LawReaderActivity under RC_NOTE_EDITOR; this state
        // does not handle it.
        val intent = NoteEditorActivity.intent(stateContext, note)
        // Request code for the note editor result
        stateContext.startActivityForResult(intent, LawReaderActivity.RC_NOTE_EDITOR)
    }

    private fun onCopyText(textToCopy: String) {
        // The cast is nullable, so a missing clipboard service only skips the clip; the note is
        // still stored and the snackbar still shows.
        val clipboard = stateContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.setPrimaryClip(ClipData.newPlainText("text", textToCopy))

        // Also keep the copied note stored for pasting.
        HawkManager.noteToPaste = textToCopy

        // Show alert
        val layoutBinding: TemplateReaderDrawerActivityBinding = stateContext.templateBinding
        val parentView = layoutBinding.ifabSectionsDiffBtn
        IFabSnackbar.make(parentView, R.string.message_selected_text_copied_to_clipboard).show()
    }

}
