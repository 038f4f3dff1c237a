/*
 * Loads the comment notes for one law version and category and shows them grouped under their
 * chapters. When applied, it attaches the adapter and a sticky-header decoration to the recycler
 * view. It then queries chapters, categories and notes, groups the notes by chapter, and flattens
 * the groups into header-then-notes rows. Clicking a note closes the activity.
 */
package com.lanrifen.features.law.reader.note.state

import com.lanrifen.IFABApp
import com.lanrifen.databinding.ActivitySectionNotesBinding
import com.lanrifen.features.law.reader.note.SectionNotesActivity
import com.lanrifen.features.notes.list.ui.LawNotesAdapter
import com.lanrifen.features.notes.list.ui.LawNotesClickedListener
import com.lanrifen.features.notes.list.ui.LawNotesDiffResolver
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.StickHeaderItemDecoration
import java.util.ArrayList
import java.util.LinkedHashMap

class PopulateNotesState(private val lawVersionId: Long,
                         private val lawCategoryId: Long,
                         private val langCode: String)
    : AbstractSectionNotesActivityState(), LawNotesClickedListener {


    /* Ui things */
    private val notesAdapter = LawNotesAdapter()

    /* Database */
    private val lawChaptersDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoriesDao = IFABApp.daggerComponent.database.lawCategoryDao()
    private val notesDao = IFABApp.daggerComponent.database.lawNotesDao()


    override fun onAppliedState(stateContext: SectionNotesActivity) {
        super.onAppliedState(stateContext)

        setupViews()
        refreshNotes(provideNotesByChapter())
    }

    private fun setupViews() {
        notesAdapter.actionsListener = this

        stateContext.contentBinding.sectionNotesRecyclerView.adapter = notesAdapter
        stateContext.contentBinding.sectionNotesRecyclerView.addItemDecoration(StickHeaderItemDecoration(notesAdapter))
    }

    private fun refreshNotes(notesByChapter: Map<LawChapter?, List<LawNote>>) {

        val notesGroups = ArrayList<ListItem>()
        // sortedBy puts null keys first, so a null chapter comes first in the loop, but the check
        // below drops it.
        notesByChapter.keys.sortedBy { chapter -> chapter?.sortOrder }.forEach { chapter ->
            val chapterNotes = notesByChapter[chapter]

            // Notes whose chapter id matched no loaded chapter are grouped under the null key and
            // are skipped here, so they are never shown.
            if (chapter != null && chapterNotes != null && chapterNotes.isNotEmpty()) {
                // The chapter goes in as a header row, followed by its notes ordered by their
                // category's position (see provideNotesByChapter).
                notesGroups.add(chapter)
                notesGroups.addAll(chapterNotes.sortedBy { note -> note.sortOrder })
            }
        }

        // The empty message shows when no chapter kept any notes.
        stateContext.contentBinding.sectionNotesInfoView.showEmptyMsg(notesGroups.isEmpty())
        notesAdapter.swapItems(notesGroups, LawNotesDiffResolver())
    }

    private fun provideNotesByChapter(): Map<LawChapter?, List<LawNote>> {

        val lawChapters = lawChaptersDao.findAllLawChaptersByLawVolume(lawVersionId, langCode)
        val lawCategories = lawCategoriesDao.findAllLawCategoriesByChapter(lawVersionId, langCode)
        val sectionComments = notesDao.findAllForCategory(lawVersionId, lawCategoryId, NoteType.COMMENT, langCode)

        // Each note's sortOrder is overwritten with its category's sortOrder, or 0 if the category
        // isn't loaded. For example, notes in categories ordered 5 and 2 come out with the
        // category-2 note first.
        sectionComments.forEach { note ->
            note.sortOrder = lawCategories.firstOrNull { it.id == note.lawCategoryId }?.sortOrder ?: 0
        }

        // firstOrNull below returns null for an unknown chapter id, so those notes share the null
        // key. Map order matters little, because refreshNotes re-sorts the chapters.
        val notesMap = LinkedHashMap<LawChapter?, MutableList<LawNote>>()

        sectionComments.forEach { note ->
            val currChapter = lawChapters.firstOrNull { it.id == note.lawChapterId }

            var chapterNotes = notesMap[currChapter]
            if (chapterNotes == null) {
                chapterNotes = ArrayList()
                notesMap[currChapter] = chapterNotes
            }

            chapterNotes.add(note)
        }

        return notesMap
    }

    override fun onLawNoteClicked(lawNote: LawNote) {
        // A click on any note just closes the screen.
        stateContext.finish()
    }
}
