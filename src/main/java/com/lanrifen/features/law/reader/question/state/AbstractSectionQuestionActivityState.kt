/*
 * Base type that fixes the context of every section question state to SectionQuestionsActivity.
 */
package com.lanrifen.features.law.reader.question.state

import com.lanrifen.features.law.reader.question.SectionQuestionsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractSectionQuestionActivityState : ActivityState<SectionQuestionsActivity>()
