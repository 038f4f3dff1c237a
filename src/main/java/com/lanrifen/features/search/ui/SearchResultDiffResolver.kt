/*
 * Tells the list diff which search results are the same entry: matching category id, law version
 * id and title. Items of any other type never match, and the contents of any pair always count as
 * unchanged.
 */
package com.lanrifen.features.search.ui

import com.lanrifen.model.dto.MobileSearchResultDTO
import com.lanrifen.ui.list.ListItem
import com.lanrifen.ui.list.diff.DiffResolver

class SearchResultDiffResolver(): DiffResolver<ListItem> {

    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        if (oldItem is MobileSearchResultDTO && newItem is MobileSearchResultDTO) {
            return (oldItem.categoryId == newItem.categoryId
                        && oldItem.lawVersionId == newItem.lawVersionId
                        && oldItem.title == newItem.title)
        }
        return false
    }

    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
        return true
    }

}
