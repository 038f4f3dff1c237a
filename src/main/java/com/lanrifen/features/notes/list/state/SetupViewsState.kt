/*
 * Wires the notes list once. It registers this state as the adapter's click listener, attaches the
 * adapter and a sticky header decoration to the RecyclerView, and then hands off to
 * PopulateNotesState with the same filter. A tap on a note opens NoteDetailsActivity for a result
 * under RC_NOTE_DETAILS.
 */
package com.lanrifen.features.notes.list.state

import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.features.notes.details.NoteDetailsActivity
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.features.notes.list.ui.LawNotesClickedListener
import com.lanrifen.model.LawNote
import com.lanrifen.ui.list.StickHeaderItemDecoration

class SetupViewsState(
        private var filter: NotesFilter
) : AbstractNotesFragmentState(), LawNotesClickedListener {

    override fun onAppliedState(stateContext: NotesFragment) {
        super.onAppliedState(stateContext)
        setupViews()
        // Runs after setupViews so the adapter is already attached when the next state swaps in
        // items. The adapter still holds this instance as its listener after the state changes.
        stateContext.setState(PopulateNotesState(filter))
    }

    private fun setupViews() {
        with(stateContext.notesAdapter) {
            actionsListener = this@SetupViewsState
        }
        with(stateContext.contentBinding) {
            notesRecyclerView.adapter = stateContext.notesAdapter
            // Each call adds one more decoration, so applying this state twice on the same view
            // stacks headers. The cast throws if the adapter does not implement
            // StickyHeaderInterface.
            notesRecyclerView.addItemDecoration(StickHeaderItemDecoration(stateContext.notesAdapter as StickHeaderItemDecoration.StickyHeaderInterface))
        }
    }

    override fun onLawNoteClicked(lawNote: LawNote) {
        val intent = NoteDetailsActivity.intent(stateContext.requireContext(), lawNote)
        stateContext.startActivityForResult(intent, NotesFragment.RC_NOTE_DETAILS)
    }
}
