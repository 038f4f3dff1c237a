/*
 * Renders a list of folder rows plus a footer spacer and tracks which folder ids the user has
 * toggled on. providerResolver maps each item class to a layout, a holder constructor and a bind
 * function. Folder rows take their activated look from selectedItems on bind and flip it on click.
 * Any other item class throws.
 */
package com.lanrifen.features.favorite.picker.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.model.FavFolder
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class FavFolderAdapter : BaseRecycleAdapter() {

    /**
     * Ids of toggled folders. It is read on every bind and changed only in onFolderToggled, so a
     * selection outlives view recycling.
     */
    var selectedItems = mutableSetOf<Long>()

    override fun providerResolver(itemClass: Class<out ListItem>)
            : RecyclerViewHolderResolver<*, *> {
        // The branches match the exact class object by equality, not by subtype.
        return when (itemClass) {
            FavFolder::class.java -> {
                ViewHolderResolver(
                    R.layout.item_note_filter,
                    ::NoteFilterViewHeader,
                    this::bindFolderItem
                )
            }

            IFabFooterButtonSpaceItem::class.java -> {
                    ViewHolderResolver(
                            R.layout.item_footer_button_space,
                            ::FooterViewHolder,
                            this::bindFooterItem
                    )
            }
            else -> {
                throw IllegalStateException("please specify resolver for class: $itemClass")
            }
        }
    }

    private fun bindFolderItem( holder: NoteFilterViewHeader, item: FavFolder) {

        // The listener is set again on each bind, so a recycled view toggles the folder it now
        // shows, not the one it showed before.
        holder.itemView.setOnClickListener {
            onFolderToggled(it, item)
        }
        // The state is set explicitly on every bind because a recycled view may still be activated
        // from its previous row.
        holder.itemView.isActivated = selectedItems.contains(item.id)
        holder.noteFilterNameTv.setText(item.name)
    }

    private fun onFolderToggled(itemView: View, folder: FavFolder) {
        // The view flips first and the set follows it, so the two stay in step. For example,
        // clicking an inactive row for id 7 makes it activated and adds 7; clicking again removes
        // 7.
        itemView.isActivated = !itemView.isActivated
        if (itemView.isActivated) {
            selectedItems.add(folder.id)
        } else {
            selectedItems.remove(folder.id)
        }
    }

    class NoteFilterViewHeader(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val noteFilterNameTv: TextView = itemView.findViewById(R.id.noteFilterNameTv)
    }

    private fun bindFooterItem(holder: FooterViewHolder, item: IFabFooterButtonSpaceItem) {
        holder.label.setText(item.textRes)
    }

    class FooterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val label: TextView = itemView.findViewById(R.id.footer_button)
    }
}
