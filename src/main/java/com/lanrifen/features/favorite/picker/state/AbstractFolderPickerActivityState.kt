/*
 * Common base type for the states that FoldersPickerActivity switches between.
 */
package com.lanrifen.features.favorite.picker.state

import com.lanrifen.features.favorite.picker.FoldersPickerActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractFolderPickerActivityState : ActivityState<FoldersPickerActivity>()
