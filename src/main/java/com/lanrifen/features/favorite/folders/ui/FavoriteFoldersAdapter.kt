/*
 * Adapter that lists favorite folders, with each row showing the folder name and passing taps to
 * the listener given at construction. The base adapter asks providerResolver for a resolver per
 * item class. The resolver pairs the item layout with the view holder constructor and
 * bindFavFolderItem.
 */
package com.lanrifen.features.favorite.folders.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.model.FavFolder
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class FavoriteFoldersAdapter(
  private val actionsListener: FavoriteFolderClickedListener
) : BaseRecycleAdapter() {

  override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
    // FavFolder is the only supported class; adding any other item type fails here with an
    // IllegalStateException.
    if (itemClass != FavFolder::class.java) {
      error("please specify resolver for class: $itemClass")
    }
    return ViewHolderResolver(R.layout.item_fav_folder, ::FavFolderViewHolder, this::bindFavFolderItem)
  }

  private fun bindFavFolderItem(holder: FavFolderViewHolder, item: FavFolder) {
    // The click listener is set again on every bind, so a recycled row reports the item it now
    // shows.
    holder.itemView.setOnClickListener { actionsListener.onFolderClicked(item) }
    holder.lawFavoritesFolderTv.setText(item.name)
  }

  class FavFolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val lawFavoritesFolderTv: TextView = itemView.findViewById(R.id.lawFavoritesFolderTv)
  }
}
