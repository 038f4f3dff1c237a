/*
 * Base type for the states LawSearchActivity moves between, bound to that activity.
 */
package com.lanrifen.features.search.state

import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractLawSearchActivityState: ActivityState<LawSearchActivity>()
