/*
 * Runs the note editor form. When applied, it fills the text field from the note, wires the submit
 * button and opens the keyboard. Submitting validates the text, writes it into the shared note,
 * persists it and hands the note back to the caller before closing. The validator reports through
 * onFormValidatedResult, which enables or disables submit.
 */
package com.lanrifen.features.notes.editor.state

import android.app.Activity
import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoteEditorFormBinding
import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.validation.FormValidationListener
import com.lanrifen.ui.validation.Validator
import com.lanrifen.util.SoftKeyboardUtil

class PrepareFolderFormState : AbstractNoteEditorActivityState(), FormValidationListener {

    private val lawNotesDao = IFABApp.daggerComponent.database.lawNotesDao()
    /**
     * Built in onAppliedState before the click listener is attached, so saveNote always finds it
     * set.
     */
    private lateinit var formValidator: Validator


    override fun onAppliedState(stateContext: NoteEditorActivity) {
        super.onAppliedState(stateContext)

        formValidator = createFormValidator()
        stateContext.contentBinding.noteEditorMessageEt.setText(stateContext.note.comment)
        stateContext.contentBinding.noteEditorSubmitBtn.setOnClickListener { saveNote() }
        SoftKeyboardUtil.showKeyboardForView(stateContext.contentBinding.noteEditorMessageEt)
    }

    /**
     * A single rule: the message field must not be empty, and the given error text is shown when
     * it is.
     */
    private fun createFormValidator() = Validator.Builder(this)
            .addStringValueValidation(stateContext.contentBinding.noteEditorMessageEt)
            .withRequiredRule(R.string.error_desc_empty_message).and()
            .build()

    private fun saveNote() {
        if (formValidator.validate()) {
            // The activity's note object is changed in place, so the activity also sees the new
            // comment.
            stateContext.note.comment = stateContext.contentBinding.noteEditorMessageEt.text.toString()
            lawNotesDao.persist(stateContext.note)

            val resultData = Intent()
            resultData.putExtra(NoteEditorActivity.EXTRA_LAW_NOTE_DATA, stateContext.note)
            stateContext.setResult(Activity.RESULT_OK, resultData)
            stateContext.finish()
        }
    }

    override fun onFormValidatedResult(isValid: Boolean) {
        stateContext.contentBinding.noteEditorSubmitBtn.isEnabled = isValid
    }
}
