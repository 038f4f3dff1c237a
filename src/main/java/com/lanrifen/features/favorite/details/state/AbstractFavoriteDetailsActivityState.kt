/*
 * The common base for every state of the favourite details screen, which binds each state to
 * FavoriteDetailsFragment as its context.
 */
package com.lanrifen.features.favorite.details.state

import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractFavoriteDetailsActivityState :
    FragmentState<FavoriteDetailsFragment>()
