/*
 * Common base type for every state of the feedback form activity.
 */
package com.lanrifen.features.feedback.state

import com.lanrifen.features.feedback.FeedbackFormActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractFeedbackActivityState : ActivityState<FeedbackFormActivity>() {

}
