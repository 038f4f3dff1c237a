/*
 * Loads the question list from the network when applied and keeps only the questions the
 * fragment's current filter accepts. It merges read and saved flags from the local database,
 * stores the list on the fragment and switches the fragment to a refresh state. The request drives
 * the fragment's refresh layout and is dropped when the fragment's view is destroyed. On a
 * connection error the info view shows its offline message instead.
 */
package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.Question
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchQuestionsState : AbstractQuestionsFragmentState() {

  private val questionDao = IFABApp.daggerComponent.database.questionDao()

  /**
   * The base call runs first, and the fetch then reads the fragment through stateContext.
   */
  override fun onAppliedState(stateContext: QuestionsFragment) {
    super.onAppliedState(stateContext)
    fetchQuestions()
  }

  private fun fetchQuestions() {
    val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileQuestionDTO>>()
        .onOK {
          populateQuestions(it.filter { stateContext.questionsFilter.shouldFiltered(it) })
        }
        .onNetworkConnectionError {
          stateContext.contentBinding.questionsInfoView.showOfflineMsg()
        }
        .build()
    ApiCaller.request<List<MobileQuestionDTO>> { it.fetchQuestions() }
        .withRefreshLayout(stateContext.contentBinding.questionsRefreshLayout)
        .toObservable()
        .bindUntilEvent(stateContext, FragmentEvent.DESTROY_VIEW)
        .subscribeWith(subscriber)
  }

  private fun populateQuestions(questions: List<MobileQuestionDTO>) {
    // Read and saved states are kept in local storage.
    val alreadyReadQuestion = questionDao.findAllQuestionsWithReadState(true)
    val alreadySavedQuestion = questionDao.findAllQuestionsWithSavedState(true)
    questions.forEach {
      it.isRead = alreadyReadQuestion.contains(it.id)
      it.isSaved = alreadySavedQuestion.contains(it.id)
    }
    // Stores the filtered, flag-merged list so that later refreshes, such as after a filter
    // change, can reuse it without fetching again.
    stateContext.allQuestions = questions
    stateContext.setState(RefreshQuestionsState(stateContext.allQuestions))

    val questionToPersist = questions.map { Question(it.id, it.languageCode, false, it.isSaved) }
    questionDao.persistAll(questionToPersist)
  }
}
