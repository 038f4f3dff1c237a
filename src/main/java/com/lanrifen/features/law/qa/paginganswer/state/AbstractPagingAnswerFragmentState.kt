package com.lanrifen.features.law.qa.paginganswer.state

import com.lanrifen.features.law.qa.paginganswer.PagingAnswerFragment
import com.lanrifen.infrastructure.state.FragmentState

/**
 * Abstract class for states contained in [PagingAnswerFragment].
 */
abstract class AbstractPagingAnswerFragmentState : FragmentState<PagingAnswerFragment>()
