/*
 * Opens the note editor for the activity's current note as soon as this state is applied. The
 * edited note comes back to NoteDetailsActivity.onActivityResult under RC_NOTE_EDITOR.
 */
package com.lanrifen.features.notes.details.state

import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.features.notes.editor.NoteEditorActivity

class UpdateNoteState : AbstractNoteDetailsActivityState() {
    override fun onAppliedState(stateContext: NoteDetailsActivity) {
        super.onAppliedState(stateContext)
        stateContext.startActivityForResult(
            NoteEditorActivity.intent(stateContext, stateContext.lawNote), NoteDetailsActivity.RC_NOTE_EDITOR
        )
    }
}
