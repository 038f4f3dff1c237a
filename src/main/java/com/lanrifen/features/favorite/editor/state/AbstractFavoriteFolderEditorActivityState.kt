/*
 * Base for editor activity states, typing each state's context as FavoriteFolderEditorActivity.
 */
package com.lanrifen.features.favorite.editor.state

import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractFavoriteFolderEditorActivityState : ActivityState<FavoriteFolderEditorActivity>()
