/*
 * Shows law chapters as toggleable filter rows headed by an extra "all" row, and writes each
 * toggle into the shared NotesFilter. refresh registers the chapter ids with the filter before
 * building rows, so the filter knows every id. It then prepends a NotesAllFilter built from the
 * selected count and items.size + 1, so three chapters give four rows. Both row kinds share one
 * layout and holder; their bind methods read activation from the filter, and each click updates
 * the filter, notifies the listener and redraws every row.
 */
package com.lanrifen.features.notes.filter.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.notes.domain.NotesAllFilter
import com.lanrifen.features.notes.domain.NotesFilter
import com.lanrifen.model.LawChapter
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class NoteFilterAdapter(
        val notesFilter: NotesFilter
) : BaseRecycleAdapter() {

    var noteSelectedListener: NoteSelectedListener? = null

    override fun refresh(items: List<ListItem>) {
        // The cast assumes every incoming item is a LawChapter; ids go into a new mutable set, so
        // duplicate ids collapse.
        notesFilter.refreshFilterableItems(items.map {
            (it as LawChapter).id
        }.toMutableSet())
        val noteAll = NotesAllFilter(notesFilter.selectedChaptersIds.size, items.size + 1)
        val finalItems = mutableListOf<ListItem>(noteAll)
        finalItems.addAll(items)
        super.refresh(finalItems)
    }

    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> =
            when (itemClass) {
                LawChapter::class.java -> ViewHolderResolver(
                        R.layout.item_note_filter,
                        ::NoteFilterViewHeader,
                        this::bindNoteFilterItem
                )
                NotesAllFilter::class.java -> ViewHolderResolver(
                        R.layout.item_note_filter,
                        ::NoteFilterViewHeader,
                        this::bindAllFilterItem
                )
                else -> error("please specify resolver for class: $itemClass")
            }

    private fun bindAllFilterItem(
            holder: NoteFilterViewHeader,
            item: NotesAllFilter
    ) {
        holder.itemView.isActivated = notesFilter.isShowAll()
        holder.noteFilterNameTv.setText(R.string.label_all)
        holder.itemView.setOnClickListener {
            // The inverse of the row's current activated state is passed, so clicking an active
            // "all" row turns it off.
            notesFilter.changeAllFilter(!it.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(notesFilter)
            // A full redraw is needed because toggling "all" changes the activated state of every
            // chapter row too.
            notifyDataSetChanged()
        }
    }

    private fun bindNoteFilterItem(
            holder: NoteFilterViewHeader,
            item: LawChapter
    ) {
        // While show-all is on, a chapter row is drawn active even if its id is not selected.
        holder.itemView.isActivated = notesFilter.containsLawChapterId(listOf(item.id)) || notesFilter.isShowAll()
        holder.noteFilterNameTv.setText(item.provideDisplayTitle())
        holder.itemView.setOnClickListener {
            notesFilter.changeLawFilter(item, !it.isActivated)
            noteSelectedListener?.onFilterSelectedChanged(notesFilter)
            notifyDataSetChanged()
        }
    }

    class NoteFilterViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noteFilterNameTv: TextView = itemView.findViewById(R.id.noteFilterNameTv)
    }
}
