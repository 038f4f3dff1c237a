/*
 * Fetches the questions for one law version when applied, and records on the reader's adapter
 * which law section categories have questions. The request is given the questionsRefreshLayout and
 * is dropped when the activity is destroyed. Success and network connection errors both end in
 * populateQuestionCategoryIds, the error case with an empty list. The options menu is then
 * invalidated so the question menus are rebuilt.
 */
package com.lanrifen.features.law.reader.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.api.ApiService
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.ui.layout.swiperefresh.IFabSwipeRefreshLayout
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchQuestionsState(private val lawVersionId: Long) : AbstractLawSectionActivityState() {

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        this.fetchQuestions()
    }

    private fun fetchQuestions() {

        val subscriber = IFABApp.daggerComponent.subscriberFactory
                .resultHandler<List<MobileQuestionDTO>>()
                .onOK { populateQuestionCategoryIds(it) }
                .onNetworkConnectionError { populateQuestionCategoryIds(emptyList()) }
                .build()

        ApiCaller.request<List<MobileQuestionDTO>> { it.fetchQuestions(this.lawVersionId) }
                .withRefreshLayout(stateContext.findViewById<IFabSwipeRefreshLayout>(R.id.questionsRefreshLayout))
                .toObservable()
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribeWith(subscriber)
    }

    private fun populateQuestionCategoryIds(questions: List<MobileQuestionDTO>) {
        // Tags from all questions are flattened and their category ids are collected into a hash
        // set, so duplicates collapse and an empty list yields an empty set.
        stateContext.lawsAdapter.questionCategoryIds = questions
                .flatMap { question -> question.tags }
                .map { tag -> tag.lawSectionCategoryId }
                .toHashSet()

        // Invalidate Options Menu to rebuild Questions menus
        stateContext.invalidateOptionsMenu()
    }
}
