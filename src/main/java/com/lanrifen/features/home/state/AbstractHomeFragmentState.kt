/*
 * Base type for the states applied to HomeFragment through FragmentState.
 */
package com.lanrifen.features.home.state

import com.lanrifen.features.home.HomeFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractHomeFragmentState : FragmentState<HomeFragment>()
