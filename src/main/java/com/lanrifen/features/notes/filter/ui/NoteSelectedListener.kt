/*
 * Callback that receives the NotesFilter after each toggle in the filter list.
 */
package com.lanrifen.features.notes.filter.ui

import com.lanrifen.features.notes.domain.NotesFilter

interface NoteSelectedListener {
    fun onFilterSelectedChanged(notesFilter: NotesFilter)
}
