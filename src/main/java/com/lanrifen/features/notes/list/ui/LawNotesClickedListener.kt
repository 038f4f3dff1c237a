/*
 * Callback for a tap on a note row, raised by LawNotesAdapter and handled in SetupViewsState.
 */
package com.lanrifen.features.notes.list.ui

import com.lanrifen.model.LawNote

interface LawNotesClickedListener {
    fun onLawNoteClicked(lawNote: LawNote)
}
