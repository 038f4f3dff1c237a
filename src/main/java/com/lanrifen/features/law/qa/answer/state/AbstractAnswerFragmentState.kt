/*
 * Common base type for the states applied to AnswerFragment.
 */
package com.lanrifen.features.law.qa.answer.state

import com.lanrifen.features.law.qa.answer.AnswerFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractAnswerFragmentState: FragmentState<AnswerFragment>()
