/*
 * Saves the given note when applied. It is persisted through LawNotesDao and added to the
 * adapter's note list, its section row is refreshed, and the reader moves to
 * ChaptersMenuSelectCurrentItemState.
 */
package com.lanrifen.features.law.reader.state.note

import com.lanrifen.IFABApp
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.AbstractLawSectionActivityState
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuSelectCurrentItemState
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSection
import com.lanrifen.model.repository.LawNotesDao

class NoteInsertHighliteState(
    private val lawSection: LawSection,
    private val note: LawNote
) : AbstractLawSectionActivityState() {

    private val lawNotesDao: LawNotesDao

    init {
        // The DAO is taken once, when the state is built, from the app-wide component.
        lawNotesDao = IFABApp.daggerComponent.database.lawNotesDao()
    }

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        addHighlightNote()
    }

    private fun addHighlightNote() {
        lawNotesDao.persist(note)

        // The note is appended without first removing an equal one.
        stateContext.lawsAdapter.notes.add(note)
        stateContext.lawsAdapter.refreshItem(lawSection)
        stateContext.setState(ChaptersMenuSelectCurrentItemState())
    }

}
