/*
 * Renders search results as rows of item_search_result, showing each title and forwarding taps to
 * the listener given at construction. BaseRecycleAdapter asks providerResolver for a resolver per
 * item class, and only MobileSearchResultDTO is supported.
 */
package com.lanrifen.features.search.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lanrifen.R
import com.lanrifen.model.dto.MobileSearchResultDTO
import com.lanrifen.ui.list.BaseRecycleAdapter
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.RecyclerViewHolderResolver
import com.lanrifen.ui.list.ViewHolderResolver

class SearchResultsAdapter(private val actionsListener: SearchResultClickedListener): BaseRecycleAdapter() {

    override fun providerResolver(itemClass: Class<out ListItem>): RecyclerViewHolderResolver<*, *> {
        // Any other item class fails fast with IllegalStateException, so the list must hold only
        // search results.
        if(itemClass != MobileSearchResultDTO::class.java){
            throw IllegalStateException("please specify resolver for class: ${itemClass}")
        }

        // Pairs the row layout with a factory for ResultViewHolder and a binder that calls
        // bindResultItem.
        return ViewHolderResolver(R.layout.item_search_result,
                { view: View -> ResultViewHolder(view) },
                { searchResultViewHolder: ResultViewHolder, item: MobileSearchResultDTO -> bindResultItem(searchResultViewHolder, item)}
                )
    }

    internal fun bindResultItem(holder: ResultViewHolder, item: MobileSearchResultDTO) {
        // Set again on each bind so a recycled row reports the item it now shows.
        holder.itemView.setOnClickListener {
            actionsListener.onSearchResultClicked(item)
        }
        holder.resultTitleTv.text = item.title
    }

    class ResultViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val resultTitleTv: TextView = itemView.findViewById(R.id.resultTitleTv)
    }

}
