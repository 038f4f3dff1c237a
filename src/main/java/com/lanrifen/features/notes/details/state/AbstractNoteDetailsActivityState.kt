/*
 * Base type that binds every note details state to NoteDetailsActivity as its context.
 */
package com.lanrifen.features.notes.details.state

import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractNoteDetailsActivityState : ActivityState<NoteDetailsActivity>()
