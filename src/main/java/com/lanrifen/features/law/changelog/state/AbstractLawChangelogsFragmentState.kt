/*
 * Base type for the law changelog fragment's states, bound to LawChangesFragment.
 */
package com.lanrifen.features.law.changelog.state

import com.lanrifen.features.law.changelog.LawChangesFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractLawChangelogsFragmentState : FragmentState<LawChangesFragment>()
