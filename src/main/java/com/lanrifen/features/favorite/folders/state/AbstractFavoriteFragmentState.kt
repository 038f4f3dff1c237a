/*
 * Base for the favorites fragment states, typing each state's context as FavoriteFoldersFragment.
 */
package com.lanrifen.features.favorite.folders.state

import com.lanrifen.features.favorite.folders.FavoriteFoldersFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractFavoriteFragmentState : FragmentState<FavoriteFoldersFragment>()
