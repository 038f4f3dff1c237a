/*
 * Hosts the notes filter screen. The caller passes a NotesFilter in the intent, and onCreate wraps
 * it in an adapter that the state then shows and edits. The chosen filter is returned under the
 * same extra key. The language is read once, when the activity is constructed, and the state uses
 * it to choose chapters.
 */
package com.lanrifen.features.notes.filter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNotesFilterBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.features.notes.filter.state.AbstractNotesFilterActivityState
import com.lanrifen.features.notes.filter.state.PrepareNotesFilterCategoriesState
import com.lanrifen.features.notes.filter.ui.NoteFilterAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class NotesFilterActivity : IFabStateableActivity<AbstractNotesFilterActivityState, NotesFilterActivity, ActivityNotesFilterBinding, TemplateActivityBinding>() {

    companion object {
        const val EXTRA_NOTES_FILTERS_DATA = "FoldersPickerActivity:EXTRA_NOTES_FILTER"

        fun intent(context: Context, filter: NotesFilter) = Intent(context, NotesFilterActivity::class.java)
                .putExtra(EXTRA_NOTES_FILTERS_DATA, filter)
    }

    /**
     * Holds the filter being edited, and the state reads its notesFilter when it builds the
     * result.
     */
    lateinit var noteFilterAdapter: NoteFilterAdapter
    val currentAppLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes this cast throw, so launch through intent().
        val notesFilter = intent.getSerializableExtra(EXTRA_NOTES_FILTERS_DATA) as NotesFilter
        noteFilterAdapter = NoteFilterAdapter(notesFilter)

        setState(PrepareNotesFilterCategoriesState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        toolbar.setTitle(R.string.title_filters)
        toolbar.showCloseAction()
    }
}
