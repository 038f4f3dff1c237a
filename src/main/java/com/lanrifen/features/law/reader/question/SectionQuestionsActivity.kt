/*
 * Shows the questions and answers for one law section category, with all behaviour delegated to
 * state objects applied through setState. On creation it reads the version and category ids from
 * its intent and applies FetchQuestionsState, which fills the list and allQuestions. The adapter's
 * row actions then switch to UnreadQuestionState or SaveQuestionState, which look up and update
 * entries in allQuestions. When the answer details screen returns OK, that result is passed on and
 * this screen closes.
 */
package com.lanrifen.features.law.reader.question

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivitySectionQuestionsBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.questions.ui.QuestionsAdapter
import com.lanrifen.features.law.reader.question.state.AbstractSectionQuestionActivityState
import com.lanrifen.features.law.reader.question.state.FetchQuestionsState
import com.lanrifen.features.law.reader.question.state.SaveQuestionState
import com.lanrifen.features.law.reader.question.state.UnreadQuestionState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.infrastructure.extension.setVisible
import com.lanrifen.model.LawSection
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class SectionQuestionsActivity : IFabStateableActivity<AbstractSectionQuestionActivityState, SectionQuestionsActivity, ActivitySectionQuestionsBinding, TemplateActivityBinding>() {

    companion object {

        /**
         * Request code used when FetchQuestionsState opens the answer screen; onActivityResult
         * matches on it.
         */
        const val RC_ANSWER_DETAILS: Int = 130

        const val EXTRA_LAW_VERSION_ID = "SectionNotesActivity:EXTRA_LAW_VERSION_ID"
        const val EXTRA_LAW_CHAPTER_ID = "SectionNotesActivity:EXTRA_LAW_CHAPTER_ID"
        const val EXTRA_LAW_CATEGORY_ID = "SectionNotesActivity:EXTRA_LAW_CATEGORY_ID"

        /**
         * Only the version and category ids are put into the intent; onCreate reads these two
         * back.
         */
        fun intent(context: Context, lawSection: LawSection): Intent {
            return Intent(context, SectionQuestionsActivity::class.java)
                    .putExtra(EXTRA_LAW_VERSION_ID, lawSection.lawVersionId)
                    .putExtra(EXTRA_LAW_CATEGORY_ID, lawSection.lawCategoryId)
        }
    }

    /**
     * One adapter shared by every state. Its callbacks turn row actions into states: unread, save
     * (shouldSave true), unsave (shouldSave false). onShowDim toggles the dim overlay.
     */
    val questionsAdapter = QuestionsAdapter(
            onShowDim = { contentBinding.ifabDim.setVisible(it) },
            onUnread = { setState(UnreadQuestionState(it)) },
            onSave = { setState(SaveQuestionState(it, true)) },
            onUnsave = { setState(SaveQuestionState(it, false)) })

    /**
     * Holds the filtered questions last populated by FetchQuestionsState. It is empty until the
     * first result, so id lookups by other states find nothing before then.
     */
    var allQuestions: List<MobileQuestionDTO> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra reads as 0.
        val lawVersionId = intent.getLongExtra(EXTRA_LAW_VERSION_ID, 0)
        val lawCategoryId = intent.getLongExtra(EXTRA_LAW_CATEGORY_ID, 0)
        // The fetch state wires up the list and starts loading.
        setState(FetchQuestionsState(lawVersionId, lawCategoryId))
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_questions_and_answers)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the answer screen is forwarded unchanged as this screen's result
        // before it finishes. Every other result goes to super.
        if (requestCode == RC_ANSWER_DETAILS && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

}
