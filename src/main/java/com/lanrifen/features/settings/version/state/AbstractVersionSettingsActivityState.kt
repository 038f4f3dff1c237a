/*
 * Base type for each state of the season settings activity, with VersionSettingsActivity as its
 * context.
 */
package com.lanrifen.features.settings.version.state

import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractVersionSettingsActivityState : ActivityState<VersionSettingsActivity>()
