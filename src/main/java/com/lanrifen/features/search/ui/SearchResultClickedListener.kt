/*
 * Callback the results adapter invokes with the tapped search result.
 */
package com.lanrifen.features.search.ui

import com.lanrifen.model.dto.MobileSearchResultDTO

interface SearchResultClickedListener {
    fun onSearchResultClicked(searchResult: MobileSearchResultDTO)
}
