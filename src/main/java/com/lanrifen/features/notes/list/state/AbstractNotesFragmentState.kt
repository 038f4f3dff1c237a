/*
 * Common base for the notes screen states, which ties FragmentState to NotesFragment as the state
 * context.
 */
package com.lanrifen.features.notes.list.state

import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.infrastructure.state.FragmentState

abstract class AbstractNotesFragmentState : FragmentState<NotesFragment>()
