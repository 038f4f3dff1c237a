/*
 * Shows one law note and sends menu actions and returned results through state objects. onCreate
 * reads the note and a back flag from the launch intent, which the companion intent() builds, and
 * applies PopulateViewsState. The edit and delete menu items switch to UpdateNoteState or
 * DeleteNoteState. States read lawNote and goToLawsByBackFlag from this activity rather than
 * holding their own copies. An edited note coming back from the editor replaces lawNote and
 * refills the views.
 */
package com.lanrifen.features.notes.details

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoteDetailsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.notes.details.state.AbstractNoteDetailsActivityState
import com.lanrifen.features.notes.details.state.DeleteNoteState
import com.lanrifen.features.notes.details.state.PopulateViewsState
import com.lanrifen.features.notes.details.state.UpdateNoteState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.LawNote
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class NoteDetailsActivity :
    IFabStateableActivity<AbstractNoteDetailsActivityState, NoteDetailsActivity, ActivityNoteDetailsBinding, TemplateActivityBinding>() {

    /**
     * The current note; the editor result in onActivityResult replaces it, so later states see the
     * edited version.
     */
    lateinit var lawNote: LawNote
    var goToLawsByBackFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        goToLawsByBackFlag = intent.getBooleanExtra(EXTRA_GO_TO_LAWS_BY_BACK, false)
        // The cast throws if the extra is missing or is not a LawNote. It must be assigned before
        // setState because PopulateViewsState reads stateContext.lawNote.
        lawNote = intent.getSerializableExtra(EXTRA_NOTE_DATA) as LawNote
        setState(PopulateViewsState(lawNote))
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.run {
            setTitle(R.string.title_my_notes)
            optionsMenu = R.menu.menu_note_details
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> setState(UpdateNoteState())
            R.id.action_delete -> setState(DeleteNoteState())
            else -> super.onOptionsItemSelected(item)
        }
        // Returns true for every item, including the else branch, whose super result is discarded.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An editor result counts only with RESULT_OK and non-null data. The edited note is read
        // from the editor's own extra key, and the activity's result is marked OK.
        if (requestCode == RC_NOTE_EDITOR && resultCode == Activity.RESULT_OK && data != null) {
            lawNote = (data.getSerializableExtra("NoteEditorActivity:EXTRA_LAW_NOTE_DATA") as LawNote)
            setState(PopulateViewsState(lawNote))
            setResult(Activity.RESULT_OK)
        } else if (requestCode == RC_LAW_READER) {
            setResult(Activity.RESULT_OK)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {

        const val EXTRA_NOTE_DATA = "NoteDetailsActivity:EXTRA_NOTE_DATA"
        const val EXTRA_GO_TO_LAWS_BY_BACK = "NoteDetailsActivity:EXTRA_GO_TO_LAWS_BY_BACK"
        const val RC_NOTE_EDITOR = 150
        const val RC_LAW_READER = 151

        /**
         * Negative, so it differs from RESULT_OK (-1) and RESULT_CANCELED (0). PopulateViewsState
         * returns it with the note in EXTRA_NOTE_DATA when the back flag is set.
         */
        const val RESULT_GO_TO_LAWS = -15

        /**
         * With the default false flag, the law button opens the reader from here instead of
         * finishing.
         */
        fun intent(context: Context, note: LawNote, goToLawsByBackFlag: Boolean = false): Intent {
            val intent = Intent(context, NoteDetailsActivity::class.java)
            intent.putExtra(EXTRA_GO_TO_LAWS_BY_BACK, goToLawsByBackFlag)
            intent.putExtra(EXTRA_NOTE_DATA, note)
            return intent
        }
    }
}
