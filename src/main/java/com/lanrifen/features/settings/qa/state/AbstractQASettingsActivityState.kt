/*
 * Base type for every state the question-and-answer settings activity can be set to.
 */
package com.lanrifen.features.settings.qa.state

import com.lanrifen.features.settings.qa.QASettingsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractQASettingsActivityState : ActivityState<QASettingsActivity>()
