/*
 * Tracks which law chapter ids a notes list is filtered by. disable acts as "all selected": while
 * it is true, the selection follows filterableChaptersIds. Picking chapters one by one clears the
 * flag until every filterable chapter is picked again.
 */
package com.lanrifen.features.notes.domain

import com.lanrifen.model.LawChapter
import java.io.Serializable

data class NotesFilter(
    var disable: Boolean = true,
    var selectedChaptersIds: MutableSet<Long> = mutableSetOf(),
    var filterableChaptersIds: Set<Long> = emptySet()
) : Serializable {

    fun refreshFilterableItems(filterableChaptersIds: Set<Long>){
        this.filterableChaptersIds = filterableChaptersIds
        // While disabled, the selection follows the new set, e.g. {1,2,3} gives selected {1,2,3};
        // otherwise the selection keeps only the ids still in the new set.
        if (disable){
            selectedChaptersIds = filterableChaptersIds.toMutableSet()
        } else {
            selectedChaptersIds.retainAll(filterableChaptersIds)
        }
    }

    fun isEmpty(): Boolean {
        return selectedChaptersIds.isEmpty()
    }

    /**
     * Compares only set sizes, so it depends on selected ids being a subset of the filterable ids.
     */
    fun turnedOff(): Boolean {
        return selectedChaptersIds.size == filterableChaptersIds.size
    }

    /**
     * True either when every filterable chapter is selected or when the filter is disabled.
     */
    fun isShowAll(): Boolean {
        return filterableChaptersIds.size == selectedChaptersIds.size || disable
    }

    /**
     * True if any id in chapterIds is selected; an empty list gives false.
     */
    fun containsLawChapterId(chapterIds: List<Long>): Boolean {
        var contains = false
        chapterIds.forEach {
            if (selectedChaptersIds.contains(it)) {
                contains = true
                return@forEach
            }
        }
        return contains
    }

    fun changeLawFilter(lawChapter: LawChapter, selected: Boolean) {
        if (selected) {
            selectedChaptersIds.add(lawChapter.id)
        } else {
            selectedChaptersIds.remove(lawChapter.id)
        }
        // Example: with filterable {1,2,3} and selected {1,2}, adding 3 makes the sizes equal, so
        // changeAllFilter(true) sets disable. Removing 2 instead leaves disable false.
        if (selectedChaptersIds.size == filterableChaptersIds.size) {
            changeAllFilter(true)
        } else {
            disable = false
        }
    }

    /**
     * Passing false clears the selection and disable, so isEmpty becomes true.
     */
    fun changeAllFilter(selected: Boolean) {
        disable = selected
        selectedChaptersIds = if (selected) {
            filterableChaptersIds.toMutableSet()
        } else {
            mutableSetOf()
        }
    }
}
