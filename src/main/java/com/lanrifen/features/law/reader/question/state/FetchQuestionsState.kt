/*
 * Loads the questions for a law version from the network and keeps only those tagged with this
 * category. It merges in the locally stored read and saved flags, then hands the list to the
 * activity's allQuestions and adapter. When applied, it wires the list, divider and
 * pull-to-refresh before fetching; a refresh repeats the same fetch. Tapping an answer opens the
 * answer screen for a result, then marks the question read in memory and in storage.
 */
package com.lanrifen.features.law.reader.question.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.questions.ui.QuestionClickedListener
import com.lanrifen.features.law.reader.answer.SectionAnswerActivity
import com.lanrifen.features.law.reader.question.SectionQuestionsActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.infrastructure.network.IFabSubscriber
import com.lanrifen.model.Question
import com.lanrifen.ui.list.IFabItemDivider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchQuestionsState(
        private val lawVersionId: Long,
        private val lawCategoryId: Long) : AbstractSectionQuestionActivityState(), QuestionClickedListener {

    /**
     * Local store for per-question read and saved flags.
     */
    private val questionDao = IFABApp.daggerComponent.database.questionDao()

    override fun onAppliedState(stateContext: SectionQuestionsActivity) {
        super.onAppliedState(stateContext)
        setupViews()
        fetchQuestions()
    }

    private fun setupViews() {
        // This state becomes the click listener, so answer taps reach onAnswerClicked.
        stateContext.questionsAdapter.questionClickedListener = this
        stateContext.contentBinding.sectionQuestionsRecyclerView.adapter = stateContext.questionsAdapter
        stateContext.contentBinding.sectionQuestionsRecyclerView.addItemDecoration(IFabItemDivider().withDrawAfterLastItem())
        stateContext.contentBinding.sectionQuestionsRefreshLayout.setOnRefreshListener { fetchQuestions() }
    }

    private fun fetchQuestions() {
        // On OK the body is asserted non-null. On a network error the list is repopulated as
        // empty, which clears the rows.
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<MutableList<MobileQuestionDTO>>()
                .onOK {
                    populateQuestions(it!!)
                }
                .onNetworkConnectionError{
                    populateQuestions(emptyList())
                }.build()
        // Only the version id goes to the server; category filtering happens in populateQuestions.
        // The subscription ends on DESTROY, so no callback touches a destroyed activity.
        ApiCaller.request { it!!.fetchQuestions(lawVersionId) }
                .withRefreshLayout(stateContext.contentBinding.sectionQuestionsRefreshLayout)
                .toObservable()
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribeWith(subscriber)
    }

    private fun populateQuestions(questions: List<MobileQuestionDTO>) {
        // Each question's isRead and isSaved become whether its id is contained in these stored
        // results.
        val readQuestions = questionDao.findAllQuestionsWithReadState(true)
        val savedQuestions = questionDao.findAllQuestionsWithSavedState(true)
        stateContext.allQuestions = questions
                .filter { it.tags.any { tag -> tag.lawSectionCategoryId == lawCategoryId } }
                .onEach {
                    it.isRead = readQuestions.contains(it.id)
                    it.isSaved = savedQuestions.contains(it.id)
                }
        stateContext.questionsAdapter.refresh(stateContext.allQuestions)
    }

    override fun onAnswerClicked(question: MobileQuestionDTO) {
        val intent = SectionAnswerActivity.intent(stateContext, question)
        stateContext.startActivityForResult(intent, SectionQuestionsActivity.RC_ANSWER_DETAILS)
        // Marks the question read in memory, redraws its row, then persists read as true while
        // keeping its saved flag.
        question.isRead = true
        stateContext.questionsAdapter.refreshItem(question)
        questionDao.forcePersist(Question(question.id, question.languageCode, true, question.isSaved))
    }

}
