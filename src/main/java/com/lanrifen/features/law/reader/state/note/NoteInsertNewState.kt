package com.lanrifen.features.law.reader.state.note

import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuSelectCurrentItemState
import com.lanrifen.model.LawNote

/**
 * This state does not persist the note. It only adds it to the adapter's list, replacing a shown
 * note with the same id, and redraws the chapter row found by category and chapter id.
 */
class NoteInsertNewState(
    private val note: LawNote
) : AbstractLawSectionActivityState() {

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        // Find the right category and Chapter. And request update on it.
        val selectedChapterIndex = stateContext.lawsAdapter.findIndexFor(note.lawCategoryId, note.lawChapterId)

        // An edited note comes back with the same id: it replaces the shown one.
        stateContext.lawsAdapter.notes.remove(note)
        stateContext.lawsAdapter.notes.add(note)

        // The whole chapter item is notified, unlike the per-section refresh used for highlights.
        stateContext.lawsAdapter.notifyItemChanged(selectedChapterIndex)

        stateContext.setState(ChaptersMenuSelectCurrentItemState())
    }

}
