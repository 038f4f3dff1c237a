/*
 * Drives the filter screen. It wires the activity's adapter and submit button, fetches questions
 * from the network, and turns their tags into a list of chapter rows, each followed by its section
 * rows. Selection changes come back through onFilterSelectedChanged to toggle the submit button.
 * Submitting puts the adapter's filter and sorter into a RESULT_OK intent and finishes the
 * activity.
 */
package com.lanrifen.features.law.qa.filter.state

import android.app.Activity
import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.features.law.qa.domain.MobileQuestionDTO
import com.lanrifen.features.law.qa.domain.QuestionsFilter
import com.lanrifen.features.law.qa.domain.QuestionsLawChapterFilter
import com.lanrifen.features.law.qa.domain.QuestionsSectionFilter
import com.lanrifen.features.law.qa.filter.QuestionsFilterActivity
import com.lanrifen.features.law.qa.filter.ui.QuestionSelectedListener
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.ui.list.IFabItemDivider
import com.lanrifen.ui.list.ListItem
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class PrepareQuestionsFilterState :
    AbstractQuestionsFilterActivityState(),
    QuestionSelectedListener {

    ////////////////////////////////////////////////////////////
    ////  FIELDS
    ////////////////////////////////////////////////////////////

    private val lawChaptersDao = IFABApp.daggerComponent.database.lawChapterDao()

    ////////////////////////////////////////////////////////////
    ////  OVERRIDDEN
    ////////////////////////////////////////////////////////////

    override fun onAppliedState(stateContext: QuestionsFilterActivity) {
        super.onAppliedState(stateContext)
        // Wiring the listener and adapter first means populateFilters refreshes an adapter that is
        // already attached.
        setupViews()
        fetchQuestions()
    }

    private fun setupViews() {
        stateContext.questionsFiltersAdapter.noteSelectedListener = this
        stateContext.contentBinding.questionsFilterRecyclerView.adapter =
        stateContext.questionsFiltersAdapter
        stateContext.contentBinding.questionsFilterRecyclerView.addItemDecoration(
            IFabItemDivider().withSkipIndexes(
                listOf(0,1,2,3, 5, 6, 7)
            )
        )
        stateContext.contentBinding.questionsFilterSubmitBtn.setOnClickListener {
            saveFilter()
        }
    }

    private fun fetchQuestions() {
        // Only an OK result populates the list, and a null body there fails on the !! assertion.
        val subscriber = IFABApp.daggerComponent.subscriberFactory
            .resultHandler<List<MobileQuestionDTO>>()
            .onOK { this.populateFilters(it!!) }
            .build()

        // Binding to DESTROY ends the subscription when the activity is destroyed, so no result
        // reaches populateFilters after that.
        ApiCaller
            .request { it!!.fetchQuestions() }
            .withRefreshLayout(stateContext.contentBinding.qaRefreshLayout)
            .toObservable()
            .bindUntilEvent(stateContext,ActivityEvent.DESTROY)
            .subscribeWith(subscriber)
    }

    private fun populateFilters(questions: List<MobileQuestionDTO>) {
        val lawVersionId = IFABApp.daggerComponent.appStateUtil.provideCurrentVersion().id
        val langCode = IFABApp.daggerComponent.appStateUtil.provideCurrentLang().code
        val lawChapters = lawChaptersDao.findAllLawChaptersByLawVolume(lawVersionId, langCode)
        val lawChaptersById = lawChapters.associateBy { it.id }
        val tags = questions.flatMap { it.tags }
        // Example: tags with chapter ids 7, 3, 7 and one null give two chapter rows, for 3 and 7,
        // ordered by local sortOrder; the first tag seen per chapter supplies its display name.
        // Chapters absent from the local table sort as 0.
        val filters = tags
            .filter {
                it.lawChapterId != null
            }
            .map {
                QuestionsLawChapterFilter(
                    false,
                    it.displayNameWithChapter(),
                    it.lawChapterId!!
                )
            }
            .distinctBy {
                it.lawChapterId
            }
            .sortedBy {
                lawChaptersById[it.lawChapterId]?.sortOrder ?: 0
            }
        val dataSource = mutableListOf<ListItem>()

        // Each chapter row is followed by its sections: that chapter's tags, one per section
        // category id, ordered by section sort order, so tags in sections A, B, A yield rows A and
        // B.
        filters.forEach {
            dataSource.add(it)
            val sectionFilters = tags.filter {
                tag -> tag.lawChapterId == it.lawChapterId
            }.distinctBy {
                tag -> tag.lawSectionCategoryId
            }.sortedBy {
                tag -> tag.lawSectionCategorySortOrder
            }.map {
                tag ->
                QuestionsSectionFilter(
                    false,
                    tag.lawSectionCategoryName,
                    it.lawChapterId,
                    tag.lawSectionCategoryId
                )
            }
            dataSource.addAll(sectionFilters)
        }

        // The whole list is replaced in one refresh, with every row starting unselected.
        stateContext.questionsFiltersAdapter.refresh(
            dataSource
        )
    }

    ////////////////////////////////////////////////////////////
    ////  OVERRIDDEN
    ////////////////////////////////////////////////////////////

    override fun onFilterSelectedChanged(questionsFilter: QuestionsFilter) {
        // Submit is enabled only while the adapter's current filter is non-empty.
        stateContext.contentBinding.questionsFilterSubmitBtn.isEnabled = !questionsFilter.isEmpty()
    }

    private fun saveFilter() {
        val intent = Intent().apply {
            putExtra(
                QuestionsFilterActivity.EXTRA_QUESTIONS_FILTER_DATA,
                stateContext.questionsFiltersAdapter.questionsFilter
            )
            putExtra(
                QuestionsFilterActivity.EXTRA_QUESTIONS_SORT_DATA,
                stateContext.questionsFiltersAdapter.questionsSorter
            )
        }
        // The result carries the adapter's current filter and sorter under the launch keys, and
        // finish then returns it to the caller.
        stateContext.setResult(
            Activity.RESULT_OK,
            intent
        )
        stateContext.finish()
    }

}
