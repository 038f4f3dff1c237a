/*
 * Fixes QuestionsFragment as the context type for the question-list states.
 */
package com.lanrifen.features.law.qa.questions.state

import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractQuestionsFragmentState : FragmentState<QuestionsFragment>()
