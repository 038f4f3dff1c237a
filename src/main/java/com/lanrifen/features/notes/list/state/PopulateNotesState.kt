/*
 * Loads comment-type notes for the current language and law version, keeps those that pass the
 * chapter filter, groups them by chapter, and hands the fragment's adapter a flat list of chapter
 * headers, each followed by its notes. onAppliedState does the DAO reads inline through
 * provideNotesByChapter. It then passes the grouped map to refreshNotes, which sorts and flattens
 * it and turns the empty message on or off. Before grouping, each note's sortOrder is overwritten
 * with the sortOrder of its section, so notes within a chapter follow section order.
 */
package com.lanrifen.features.notes.list.state

import com.lanrifen.IFABApp
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.features.notes.list.ui.LawNotesDiffResolver
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.LawNote
import com.lanrifen.model.LawSectionCategory
import com.lanrifen.model.NoteType
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.list.ListItem

class PopulateNotesState(
        private var filter: NotesFilter
) : AbstractNotesFragmentState() {
    /**
     * Read once when the state is built, so a later language change only shows up once a new
     * PopulateNotesState is applied.
     */
    private val currentLang = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
    private val lawChaptersDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoriesDao = IFABApp.daggerComponent.database.lawCategoryDao()
    private val notesDao = IFABApp.daggerComponent.database.lawNotesDao()

    override fun onAppliedState(stateContext: NotesFragment) {
        super.onAppliedState(stateContext)
        stateContext.activity?.invalidateOptionsMenu()
        val notesByChapter = provideNotesByChapter(currentLang)

        refreshNotes(notesByChapter)
    }

    private fun refreshNotes(notesByChapter: Map<LawChapter?, List<LawNote>?>) {
        val items = arrayListOf<ListItem>()
        // A null key gathers notes whose lawChapterId matched no chapter. sortedBy places null
        // first, and the loop below skips it, so those notes are never shown.
        val chaptersSortedKeys = notesByChapter.keys.sortedBy { it?.sortOrder }
        for (lawChapter in chaptersSortedKeys) {
            val lawNotes = notesByChapter[lawChapter]
            // Keys come from grouping notes, so a header is emitted only for a chapter that has at
            // least one note after filtering.
            if (lawChapter == null || lawNotes.isNullOrEmpty()) continue
            items.add(lawChapter)
            // sortOrder here is the section order written in provideNotesByChapter, so notes follow
            // their section order within a chapter.
            items.addAll(lawNotes.sortedBy { it.sortOrder })
        }

        with(stateContext.contentBinding) {
            // The empty message shows only when no chapter had any remaining note, for example
            // when the filter matches no note's chapter.
            notesInfoView.showEmptyMsg(items.isEmpty())
        }
        // The diff resolver matches notes by id, so a note whose comment text changed is rebound
        // in place rather than re-inserted.
        stateContext.notesAdapter.swapItems(items, LawNotesDiffResolver())
    }

    /**
     * Returns a map from chapter to notes, where the key is null for notes whose chapter is not
     * among the current volume's chapters.
     */
    private fun provideNotesByChapter(currentLang: LawLanguage) =
            lawChaptersDao.findAllLawChaptersByLawVolume(currentLang.lawVersionId, currentLang.code)
                    .let { lawChapters ->
                        val sections = lawCategoriesDao.findAllLawCategoriesByChapter(currentLang.lawVersionId, currentLang.code)
                        // When filter.disable is true every comment note is kept. Otherwise a note
                        // is kept only if containsLawChapterId accepts a one-element list holding
                        // its lawChapterId.
                        notesDao.findAllByType(
                                currentLang.lawVersionId,
                                NoteType.COMMENT, currentLang.code
                        )
                                .filter { filter.disable || filter.containsLawChapterId(listOf(it.lawChapterId)) }
                                .also { notes ->
                                    notes.forEach { note ->
                                        val section = sections.firstOrNull { it.id == note.lawCategoryId }
                                        // This mutates the note objects returned by the DAO. A
                                        // note whose lawCategoryId matches no section gets 0, so
                                        // it sorts ahead of section-ordered notes in its chapter.
                                        // Both lookups here scan a list once per note.
                                        note.sortOrder = section?.sortOrder ?: 0
                                    }
                                }.asSequence()
                                .groupBy { note ->
                                    lawChapters.firstOrNull { lawChapter ->
                                        note.lawChapterId == lawChapter.id
                                    }
                                }
                    }
}
