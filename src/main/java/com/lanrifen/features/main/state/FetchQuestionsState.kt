/*
 * Fetches the mobile questions, stores them through QuestionDao and refreshes the navigation
 * badges, then immediately hands over to FetchLanguagesState without waiting for the response.
 * Progress is shown in questionsRefreshLayout, and the subscription ends at the activity's PAUSE
 * event. A network connection error still runs populateQuestions with an empty list, so the badges
 * are refreshed from stored questions. Client, server and not-found errors do nothing.
 */
package com.lanrifen.features.main.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.main.MainActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.Question
import com.lanrifen.model.repository.QuestionDao
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchQuestionsState : AbstractMainActivityState() {

    private val questionDao : QuestionDao = IFABApp.daggerComponent.database.questionDao()

    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        fetchQuestions()
        // Set synchronously, so the question and language requests run side by side rather than
        // one after the other.
        stateContext.setState(FetchLanguagesState())
    }

    private fun fetchQuestions() {
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileQuestionDTO>>()
            .onOK { populateQuestions(it) }
            .onNetworkConnectionError { populateQuestions(emptyList()) }
            .onClientError { }
            .onServerError { }
            .onNotFoundError { }
            .build()

        ApiCaller.request {
            it.fetchQuestions()
        }.withRefreshLayout(stateContext.findViewById(R.id.questionsRefreshLayout))
            .toObservable()
            .bindUntilEvent(stateContext, ActivityEvent.PAUSE)
            .subscribeWith(subscriber)
    }

    /**
     * Questions not stored yet are stored as unread; persistAll keeps the read and saved state of
     * stored ones.
     */
    private fun populateQuestions(questions: List<MobileQuestionDTO>) {
        questionDao.persistAll(
            questions.map {
                Question(
                    id = it.id,
                    languageCode = it.languageCode,
                    read = false,
                    saved = it.isSaved,
                )
            }
        )

        // Badges are refreshed after the write, so the unread check sees the newly stored
        // questions.
        stateContext.refreshBadges()
    }
}
