/*
 * Common base type that ties every language-settings state to LanguageSettingsActivity as its
 * stateContext.
 */
package com.lanrifen.features.settings.language.state

import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractLanguageSettingsFragmentState : ActivityState<LanguageSettingsActivity>()
