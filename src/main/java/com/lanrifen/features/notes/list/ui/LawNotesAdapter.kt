/*
 * Renders the list built by PopulateNotesState. providerResolver picks the row type from each
 * item's class: LawChapter items become header rows and LawNote items become note rows. A note row
 * shows its comment and queries the database for its section title on every bind. Taps are
 * forwarded to actionsListener. bindHeaderData fills the pinned header view that the sticky
 * decoration draws.
 */
package com.lanrifen.features.notes.list.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawNote
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class LawNotesAdapter : BaseRecycleAdapter() {

    var actionsListener: LawNotesClickedListener? = null
    val lawCategoryDao = IFABApp.daggerComponent.database.lawCategoryDao()

    /**
     * Any item class other than LawChapter or LawNote throws IllegalStateException through error,
     * so new item types need a branch here.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> =
            when (itemClass) {
                LawChapter::class.java -> ViewHolderResolver(R.layout.item_law_header,
                        ::HeaderViewHolder, ::bindChangelogHeaderItem)
                LawNote::class.java -> ViewHolderResolver(R.layout.item_note,
                        ::NoteViewHeader, ::bindNoteItem)
                else -> error("please specify resolver for class: $itemClass")
            }

    fun bindNoteItem(holder: NoteViewHeader, item: LawNote) {
        holder.itemView.setOnClickListener {
            // While no listener is set, taps on a note are ignored.
            actionsListener?.onLawNoteClicked(item)
        }
        holder.noteContentTv.text = item.comment
        // If no category matches, the title is null and the label shows empty.
        holder.noteLawCategoryTv.text = lawCategoryDao.findOne(item.lawVersionId, item.lawCategoryId,
                item.languageCode)?.provideDisplayTitle()
    }

    fun bindChangelogHeaderItem(holder: HeaderViewHolder, item: LawChapter) {
        holder.lawHeaderNameTv.text = item.provideDisplayTitle()
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val nameTv: TextView = header.findViewById(R.id.lawHeaderNameTv)
        // The cast assumes headerPosition points at a LawChapter, which holds because only
        // chapters are headers in this list.
        nameTv.text = (getItem(headerPosition) as LawChapter).provideDisplayTitle()
    }

    class NoteViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noteContentTv: TextView = itemView.findViewById(R.id.noteContentTv)
        val noteLawCategoryTv: TextView = itemView.findViewById(R.id.noteLawCategoryTv)
    }

    class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val lawHeaderNameTv: TextView = itemView.findViewById(R.id.lawHeaderNameTv)
    }
}
