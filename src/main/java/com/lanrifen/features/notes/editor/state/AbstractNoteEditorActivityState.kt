/*
 * Base type binding every note editor state to NoteEditorActivity as context.
 */
package com.lanrifen.features.notes.editor.state

import com.lanrifen.features.notes.editor.NoteEditorActivity
import com.lanrifen.infrastructure.state.ActivityState

abstract class AbstractNoteEditorActivityState : ActivityState<NoteEditorActivity>()
