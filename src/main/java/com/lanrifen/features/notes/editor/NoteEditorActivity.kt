/*
 * Hosts the screen for writing a note's comment. A caller builds the launch intent with the note
 * attached, onCreate reads it back, and the form behaviour is handed to a state object set right
 * after. The same extra key carries the edited note back in the result, so callers use one name in
 * both directions.
 */
package com.lanrifen.features.notes.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoteEditorFormBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.notes.editor.state.AbstractNoteEditorActivityState
import com.lanrifen.features.notes.editor.state.PrepareFolderFormState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawNote
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class NoteEditorActivity : IFabStateableActivity<AbstractNoteEditorActivityState, NoteEditorActivity, ActivityNoteEditorFormBinding, TemplateActivityBinding>() {

    companion object {
        const val EXTRA_LAW_NOTE_DATA = "NoteEditorActivity:EXTRA_LAW_NOTE_DATA"

        fun intent(context: Context, note: LawNote) = Intent(context, NoteEditorActivity::class.java)
                .putExtra(EXTRA_LAW_NOTE_DATA, note)
    }

    /**
     * Assigned in onCreate before setState, so the state can read stateContext.note from
     * onAppliedState on.
     */
    lateinit var note: LawNote

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes this cast throw, so the activity must be started through intent().
        note = intent.getSerializableExtra(EXTRA_LAW_NOTE_DATA) as LawNote
        // The note is assigned first because the applied state reads stateContext.note to fill the
        // form.
        setState(PrepareFolderFormState())
        addNoteEvent(note)
    }

    // Only notes that are not stored yet (id 0) are reported as added
    private fun addNoteEvent(note: LawNote) {
        if (note.id == 0L) {
            Bundle().apply {
                // IDs are sent as strings, so chapter 12 is logged as "12".
                putString("chapter_id", note.lawChapterId.toString())
                putString("category_id", note.lawCategoryId.toString())
                sendAnalyticsEvent(R.string.event_event_add_note, this)
            }
        }
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.showCloseAction()
        toolbar.setTitle(R.string.title_take_a_note)
    }
}
