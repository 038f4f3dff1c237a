/*
 * Callback through which a folder list reports the folder row the user tapped.
 */
package com.lanrifen.features.favorite.folders.ui

import com.lanrifen.model.FavFolder

interface FavoriteFolderClickedListener {
  fun onFolderClicked(favFolder: FavFolder)
}
