/*
 * Lets the user pick question filters and a sort order, receiving both as serializable extras and
 * passing them to a list adapter. The companion builds the launching intent. onCreate unpacks that
 * intent, builds the adapter, then hands control to PrepareQuestionsFilterState, which fills and
 * submits the screen. The same two extra keys carry the chosen values back in the result intent.
 */
package com.lanrifen.features.law.qa.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.R
import com.lanrifen.databinding.ActivityQuestionsFilterBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.law.qa.domain.QuestionsFilter
import com.lanrifen.features.law.qa.domain.QuestionsSorter
import com.lanrifen.features.law.qa.filter.state.AbstractQuestionsFilterActivityState
import com.lanrifen.features.law.qa.filter.state.PrepareQuestionsFilterState
import com.lanrifen.features.law.qa.filter.ui.QuestionFilterAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class QuestionsFilterActivity :
    IFabStateableActivity<AbstractQuestionsFilterActivityState, QuestionsFilterActivity, ActivityQuestionsFilterBinding, TemplateActivityBinding>() {

    ////////////////////////////////////////////////////////////
    ////  FIELDS
    ////////////////////////////////////////////////////////////

    lateinit var questionsFiltersAdapter: QuestionFilterAdapter

    companion object {

        ////////////////////////////////////////////////////////////
        ////  FIELDS
        ////////////////////////////////////////////////////////////
        const val EXTRA_QUESTIONS_FILTER_DATA = "FoldersPickerActivity:EXTRA_QUESTIONS_FILTER_DATA"
        /**
         * Both keys are reused for the result intent, so the caller reads the picked filter and
         * sorter back under the same names it sent them with.
         */
        const val EXTRA_QUESTIONS_SORT_DATA = "FoldersPickerActivity:EXTRA_QUESTIONS_SORT_DATA"

        ////////////////////////////////////////////////////////////
        ////  PUBLIC API
        ////////////////////////////////////////////////////////////

        fun intent(
            context: Context,
            filter: QuestionsFilter,
            sorter: QuestionsSorter
        ): Intent {
            // Filter and sorter travel as serializable extras, which is why onCreate reads them
            // back with getSerializableExtra.
            return Intent(context, QuestionsFilterActivity::class.java).apply {
                putExtra(EXTRA_QUESTIONS_FILTER_DATA, filter)
                putExtra(EXTRA_QUESTIONS_SORT_DATA, sorter)
            }
        }
    }

    ////////////////////////////////////////////////////////////
    ////  INITIALIZATION
    ////////////////////////////////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The adapter must exist before setState, since the state wires it into the recycler view.
        // A missing extra makes the cast fail and onCreate throw.
        questionsFiltersAdapter = QuestionFilterAdapter(
            intent.getSerializableExtra(EXTRA_QUESTIONS_FILTER_DATA) as QuestionsFilter,
            intent.getSerializableExtra(EXTRA_QUESTIONS_SORT_DATA) as QuestionsSorter
        )

        setState(PrepareQuestionsFilterState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.setTitle(R.string.title_filters)
        toolbar.showCloseAction()
    }

}
