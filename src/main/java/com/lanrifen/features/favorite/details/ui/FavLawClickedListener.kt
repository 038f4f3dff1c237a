/*
 * Callback through which the favorites adapter reports a tapped chapter row.
 */
package com.lanrifen.features.favorite.details.ui

import com.lanrifen.features.favorite.details.domain.FavLawChapter

interface FavLawClickedListener {
    fun onFavLawClicked(favLawChapter: FavLawChapter)
}
