/*
 * Fills the details screen for a note. It looks up the note's chapter and category by version id,
 * item id and language code, sets the comment, and builds a two-line title. It also wires the law
 * button. Depending on the activity's goToLawsByBackFlag, the button either hands the note back to
 * the caller or opens the law reader for result RC_LAW_READER.
 */
package com.lanrifen.features.notes.details.state

import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.model.LawNote

class PopulateViewsState(private val lawNote: LawNote) : AbstractNoteDetailsActivityState() {

    private val lawChaptersDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoriesDao = IFABApp.daggerComponent.database.lawCategoryDao()

    override fun onAppliedState(stateContext: NoteDetailsActivity) {
        super.onAppliedState(stateContext)
        // Both lookups may return null. append then writes the text "null" on that title line, for
        // example "null\n" plus the category title.
        val lawChapter = lawChaptersDao.findOne(
            lawVersionId = lawNote.lawVersionId,
            lawChapterId = lawNote.lawChapterId,
            languageCode = lawNote.languageCode
        )
        val lawCategory = lawCategoriesDao.findOne(
            lawVersionId = lawNote.lawVersionId,
            lawCategoryId = lawNote.lawCategoryId,
            languageCode = lawNote.languageCode
        )

        stateContext.contentBinding.noteDetailsLawBtn.setOnClickListener { goToLaws() }

        // The comment comes from the activity's lawNote, while the lookups use the constructor's
        // note. Every shown caller passes the same object.
        stateContext.contentBinding.noteDetailsCommentTv.setText(stateContext.lawNote.comment)
        stateContext.contentBinding.noteDetailsTitleTv.setText(buildString {
            append(lawChapter?.provideDisplayTitle())
            append('\n')
            append(lawCategory?.provideDisplayTitle())
        })
    }

    private fun goToLaws() {
        // Finishes with RESULT_GO_TO_LAWS and the note in the result intent, leaving the caller to
        // show the laws.
        if (stateContext.goToLawsByBackFlag) {
            val resultIntent = Intent().apply {
                putExtra(
                    NoteDetailsActivity.EXTRA_NOTE_DATA, stateContext.lawNote
                )
            }
            stateContext.run {
                setResult(NoteDetailsActivity.RESULT_GO_TO_LAWS, resultIntent)
                finish()
            }
        } else {
            // Opens the reader preselected on the note's chapter and category. Its return is
            // handled under RC_LAW_READER in NoteDetailsActivity.
            val page = ReaderPage(
                preselectedChapterId = stateContext.lawNote.lawChapterId,
                preselectedCategoryId = stateContext.lawNote.lawCategoryId
            )
            val intent = LawReaderActivity.intent(stateContext, page)
            stateContext.startActivityForResult(intent, NoteDetailsActivity.RC_LAW_READER)
        }
    }
}
