/*
 * Common base for the states that drive QuestionsFilterActivity, fixing their state context type.
 */
package com.lanrifen.features.law.qa.filter.state

import com.lanrifen.features.law.qa.filter.QuestionsFilterActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractQuestionsFilterActivityState : ActivityState<QuestionsFilterActivity>()
