/*
 * Drives the notes filter screen. When applied, it registers itself as the adapter's selection
 * listener, sets up the list and submit button, then loads the chapters that have comment notes
 * for the current language. Each selection change enables submit only when the filter is not
 * empty. Submit returns the adapter's filter to the caller and closes.
 */
package com.lanrifen.features.notes.filter.state

import android.app.Activity
import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.databinding.ActivityNotesFilterBinding
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.features.notes.filter.NotesFilterActivity
import com.lanrifen.features.notes.filter.ui.NoteSelectedListener
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.NoteType
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.list.IFabItemDivider

class PrepareNotesFilterCategoriesState : AbstractNotesFilterActivityState(), NoteSelectedListener {

    private val notesDao = IFABApp.daggerComponent.database.lawNotesDao()
    private val lawChaptersDao = IFABApp.daggerComponent.database.lawChapterDao()

    override fun onAppliedState(stateContext: NotesFilterActivity) {
        super.onAppliedState(stateContext)

        setupViews()
        populateFilters()
    }

    private fun setupViews() {
        stateContext.noteFilterAdapter.noteSelectedListener = this
        stateContext.contentBinding.notesFilterRecyclerView.adapter = stateContext.noteFilterAdapter
        stateContext.contentBinding.notesFilterRecyclerView.addItemDecoration(IFabItemDivider().withDrawAfterLastItem())
        stateContext.contentBinding.notesFilterSubmitBtn.setOnClickListener { saveFilter() }
    }

    private fun populateFilters() {
        // Runs after setupViews, so the adapter is already attached to the list when it is
        // refreshed.
        provideNotesChapters(stateContext.currentAppLanguage).also {
            stateContext.noteFilterAdapter.refresh(it)
        }
    }

    // Chapters of the current law version that contain comment notes, in chapter order
    private fun provideNotesChapters(currentLang: LawLanguage): List<LawChapter> {
        // Only IDs are fetched here, and the chapter objects come from the full chapter list
        // below.
        val notesChaptersIds = notesDao.findAllChapterIdsByType(
                currentLang.lawVersionId,
                NoteType.COMMENT,
                currentLang.code
        )
        return lawChaptersDao.findAllLawChaptersByLawVolume(
                currentLang.lawVersionId,
                currentLang.code
        )
                .filter { notesChaptersIds.contains(it.id) }
                .sortedBy { it.sortOrder }
    }

    private fun saveFilter() {
        val resultData = Intent()
        resultData.putExtra(NotesFilterActivity.EXTRA_NOTES_FILTERS_DATA, stateContext.noteFilterAdapter.notesFilter)
        stateContext.setResult(Activity.RESULT_OK, resultData)
        stateContext.finish()
    }

    override fun onFilterSelectedChanged(notesFilter: NotesFilter) {
        // An empty filter leaves nothing to submit, so the button is disabled.
        stateContext.contentBinding.notesFilterSubmitBtn.isEnabled = !notesFilter.isEmpty()
    }
}
