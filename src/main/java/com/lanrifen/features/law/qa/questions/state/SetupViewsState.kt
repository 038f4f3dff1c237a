/*
 * Runs once to prepare the questions screen, attaching the adapter, divider and refresh gesture.
 * It then hands control to FetchQuestionsState. As the adapter's tap listener, it opens the answer
 * pages for the rows currently shown.
 */
package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.features.law.qa.questions.ui.QuestionClickedListener
import com.lanrifen.ui.list.IFabItemDivider

/**
 * Wires the list and pull-to-refresh, then loads the questions. A tapped question opens the paged
 * answers with this fragment as target, so their read/save changes refresh the list row.
 */
class SetupViewsState : AbstractQuestionsFragmentState(), QuestionClickedListener {

  override fun onAppliedState(stateContext: QuestionsFragment) {
    super.onAppliedState(stateContext)
    // The listener is set before any rows are loaded, so every drawn row already reports taps
    // here.
    stateContext.questionsAdapter.questionClickedListener = this
    stateContext.contentBinding.questionsRecyclerView.adapter = stateContext.questionsAdapter
    stateContext.contentBinding.questionsRecyclerView.addItemDecoration(IFabItemDivider().withDrawAfterLastItem())
    // The refresh gesture and the first load both switch to FetchQuestionsState, so both load the
    // same way.
    stateContext.contentBinding.questionsRefreshLayout.setOnRefreshListener { stateContext.setState(FetchQuestionsState()) }
    stateContext.setState(FetchQuestionsState())
  }

  override fun onAnswerClicked(question: MobileQuestionDTO) {
    // Only question rows now in the adapter are paged, so questions hidden by the filter are left
    // out; the tapped question is passed alongside them.
    val shownQuestions = stateContext.questionsAdapter.items.filterIsInstance<MobileQuestionDTO>()
    val fragment = stateContext.provideActivity().addFragment(PagingAnswerFragment::class.java,
        PagingAnswerFragment.arguments(shownQuestions, question))
    // RC_QUESTION_ANSWER is the request code under which the answer fragment reports back to this
    // fragment.
    fragment.setTargetFragment(stateContext, QuestionsFragment.RC_QUESTION_ANSWER)
  }
}
