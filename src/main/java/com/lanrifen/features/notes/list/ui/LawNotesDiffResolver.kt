/*
 * Diff rules for the notes list. Only LawNote items with equal ids count as the same item, so
 * chapter headers are always treated as removed and re-inserted. Note contents are compared by
 * comment text alone.
 */
package com.lanrifen.features.notes.list.ui

import com.lanrifen.model.LawNote
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.diff.DiffResolver

class LawNotesDiffResolver : DiffResolver<ListItem> {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return oldItem is LawNote && newItem is LawNote && oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return if (oldItem is LawNote && newItem is LawNote) {
            oldItem.comment == newItem.comment
        } else false
    }
}
