/*
 * Common base for the MainActivity states, fixing ActivityState's context type to MainActivity.
 */
package com.lanrifen.features.main.state

import com.lanrifen.features.main.MainActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractMainActivityState: ActivityState<MainActivity>()
