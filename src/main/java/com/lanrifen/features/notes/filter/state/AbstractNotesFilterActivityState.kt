/*
 * Base type binding every notes filter state to NotesFilterActivity as its context.
 */
package com.lanrifen.features.notes.filter.state

import com.lanrifen.features.notes.filter.NotesFilterActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractNotesFilterActivityState : ActivityState<NotesFilterActivity>()
