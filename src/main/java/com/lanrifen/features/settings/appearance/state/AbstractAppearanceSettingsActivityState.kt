/*
 * Narrows ActivityState to AppearanceSettingsActivity, so this screen's states get a typed
 * stateContext.
 */
package com.lanrifen.features.settings.appearance.state

import com.lanrifen.features.settings.appearance.AppearanceSettingsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractAppearanceSettingsActivityState :
        ActivityState<AppearanceSettingsActivity>()
