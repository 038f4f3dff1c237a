/*
 * Renders a favorites list that mixes header rows and chapter rows in one RecyclerView. The base
 * adapter asks providerResolver for a resolver per item class, and each resolver pairs a layout, a
 * holder constructor and a bind function. Only chapter rows get a click listener, which forwards
 * the item to the supplied listener. Header titles are bound both for normal rows and through
 * bindHeaderData.
 */
package com.lanrifen.features.favorite.details.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.features.favorite.details.domain.FavLawChapter
import com.lanrifen.features.favorite.details.domain.FavLawHeader
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class FavLawsAdapter(private val actionsListener: FavLawClickedListener) : BaseRecycleAdapter() {

    /**
     * Any item class other than the two below fails fast with an IllegalStateException, so adding
     * a new ListItem type needs a new branch here.
     */
    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, out ListItem> {
        return when (itemClass) {

            FavLawChapter::class.java -> ViewHolderResolver(
                R.layout.item_fav_law_section_category,
                ::FavLawViewHolder,
                this::bindFavLawItem
            )

            FavLawHeader::class.java -> ViewHolderResolver(
                R.layout.item_fav_law_chapter,
                ::FavHeaderViewHolder,
                this::bindFavHeaderItem
            )

            else -> error("please specify resolver for class: $itemClass")
        }
    }

    private fun bindFavLawItem(holder: FavLawViewHolder, item: FavLawChapter) {
        // The listener is replaced on every bind, so a recycled holder reports its current item
        // rather than a stale one.
        holder.itemView.setOnClickListener {
            actionsListener.onFavLawClicked(item)
        }
        holder.favLawCategoryTitleTv.text = item.category.name
    }

    private fun bindFavHeaderItem(holder: FavHeaderViewHolder, item: FavLawHeader) {
        holder.favLawChapterTitleTv.text = item.title
    }

    class FavLawViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favLawCategoryTitleTv: TextView = itemView.findViewById(R.id.favLawCategoryTitleTv)
    }

    class FavHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val favLawChapterTitleTv: TextView = itemView.findViewById(R.id.favLawChapterTitleTv)
    }

    override fun bindHeaderData(header: View, headerPosition: Int) {
        val tv = header.findViewById<TextView>(R.id.favLawChapterTitleTv)
        // The cast assumes headerPosition points at a FavLawHeader; any other item type there
        // throws ClassCastException.
        val favLawHeader = getItem(headerPosition) as FavLawHeader
        tv.text = favLawHeader.title
    }

}
