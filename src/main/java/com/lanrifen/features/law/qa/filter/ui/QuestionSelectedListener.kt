package com.lanrifen.features.law.qa.filter.ui

import com.lanrifen.features.law.qa.domain.QuestionsFilter

/**
 * Listener triggered when selection of filters
 * has been changed.
 *
 * @see QuestionFilterAdapter
 */
interface QuestionSelectedListener {
    /**
     * Triggered when filters are changed.
     *
     * @param questionsFilter containing selected filters.
     */
    fun onFilterSelectedChanged(questionsFilter: QuestionsFilter)
}
