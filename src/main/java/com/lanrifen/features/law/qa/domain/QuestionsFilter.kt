package com.lanrifen.features.law.qa.domain

import java.io.Serializable

data class QuestionsFilter(
    var initialized: Boolean = false,
    var allUnread: Boolean = false,
    var allSaved: Boolean = false,
    var lawChanges: Boolean = false,
    var lawsOfTheGame: Boolean = true,
    var filterable: Set<LawFilter> = emptySet(),
    var selected: MutableSet<LawFilter> = mutableSetOf()
) : Serializable {

    /**
     * Each call replaces filterable, but selected and the flags are reset only on the first call,
     * so later refreshes keep the user's choices.
     */
    fun refreshFilterableSectionItems(filterables: Set<QuestionsSectionFilter>) {
        this.filterable = filterables
            .map { LawFilter(it.lawChapterId, it.lawSectionId) }
            .toMutableSet()

        if (!this.initialized) {
            this.selected = filterable.toMutableSet()
            this.lawChanges = false
            this.lawsOfTheGame = true
            this.allUnread = false
            this.allSaved = false
            this.initialized = true
        }
    }

    /**
     * Empty means no chapter or section is selected while the basic filter is on.
     */
    fun isEmpty(): Boolean = selected.isEmpty() && lawsOfTheGame

    /**
     * Nothing narrows the list: every item is selected, the basic filter is on and unread-only and
     * saved-only are off.
     */
    fun turnedOff() = filterable.size == selected.size && lawsOfTheGame && !allUnread && !allSaved

    fun isAllSelected(): Boolean = filterable.size == selected.size

    /**
     * A chapter matches when its selected count equals its filterable count, e.g. 3 of 3 sections
     * selected.
     */
    fun containsLawChapterId(chapterIds: List<Long>): Boolean {
        chapterIds.forEach { chapterId ->
            val selectedCount = selected.filter { it.chapterId == chapterId }.size
            val expectedSize = filterable.filter { it.chapterId == chapterId }.size

            if (selectedCount == expectedSize) {
                return true
            }
        }

        return false
    }

    fun containsSectionId(sectionIds: List<Long>): Boolean {
        sectionIds.forEach { sectionId ->
            if (selected.isEmpty()) {
                return false
            }

            selected.forEach { selectedItem ->
                if (selectedItem.sectionId == sectionId) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Returns true when the question stays in the list. The unread and saved checks run first and
     * drop a question whatever the law choices are.
     */
    fun shouldFiltered(question: MobileQuestionDTO): Boolean {
        if (allUnread && question.isRead) {
            return false
        } else if (allSaved && !question.isSaved) {
            return false
        }

        // Law changes mode ignores chapter and section selection.
        return if (lawChanges) {
            question.isAboutLawChanges()
        } else {
            !lawsOfTheGame // user added the basic filter (LawOfTheGame). Check it.
                    || containsLawChapterId(question.getChaptersIds())
                    || containsSectionId(question.getSectionsIds())
        }
    }

    fun changeLawFilter(lawChapter: QuestionsLawChapterFilter, selected: Boolean) {
        if (selected) {
            this.selected.addAll(filterable.filter { it.chapterId == lawChapter.lawChapterId })
        } else {
            this.selected.removeAll { it.chapterId == lawChapter.lawChapterId }
        }

        checkIfAllSelected()
    }

    fun changeSectionFilter(lawChapter: QuestionsSectionFilter, selected: Boolean) {
        if (selected) {
            this.selected.add(LawFilter(lawChapter.lawChapterId, lawChapter.lawSectionId))
        } else {
            this.selected.remove(LawFilter(lawChapter.lawChapterId, lawChapter.lawSectionId))
        }

        checkIfAllSelected()
    }

    fun changeAllUnreadFilter(selected: Boolean) {
        allUnread = selected
        checkIfAllSelected()
    }

    fun changeAllSavedFilter(selected: Boolean) {
        allSaved = selected
        checkIfAllSelected()
    }

    fun changeLawChangesFilter(selected: Boolean) {
        lawChanges = true
        lawsOfTheGame = false
        checkIfAllSelected()
    }

    fun changeLawsOfTheGameFilter(selected: Boolean) {
        lawsOfTheGame = true
        lawChanges = false
        checkIfAllSelected()
    }

    /**
     * Only sizes are compared; a match replaces selected with a fresh copy of filterable.
     */
    private fun checkIfAllSelected() {
        if (selected.size == filterable.size) {
            changeAllFilter(true)
        }
    }

    /**
     * Assigns a new set rather than mutating, so earlier references to selected keep old contents.
     */
    fun changeAllFilter(selected: Boolean) {
        this.selected = when (selected) {
            true -> this.filterable.toMutableSet()
            false -> mutableSetOf()
        }
    }
}
