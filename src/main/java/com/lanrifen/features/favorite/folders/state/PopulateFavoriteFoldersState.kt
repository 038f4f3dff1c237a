/*
 * Reloads every stored folder into the grid and shows the grid in two columns.
 */
package com.lanrifen.features.favorite.folders.state

import androidx.recyclerview.widget.GridLayoutManager
import com.lanrifen.IFABApp
import com.lanrifen.features.favorite.folders.FavoriteFoldersFragment
import com.lanrifen.infrastructure.extension.setVisible

class PopulateFavoriteFoldersState : AbstractFavoriteFragmentState() {
    override fun onAppliedState(stateContext: FavoriteFoldersFragment) {
        super.onAppliedState(stateContext)
        populateFolders()
    }

    private fun populateFolders() {
        val folders = IFABApp.daggerComponent.database.favFoldersDao().findAllFolders()
        // With zero folders, the empty message shows and the list is hidden; with one or more
        // folders, the reverse holds.
        stateContext.contentBinding.favoritesInfoView.showEmptyMsg(folders.isEmpty())
        stateContext.contentBinding.favoritesRecyclerView.setVisible(folders.isNotEmpty())
        stateContext.contentBinding.run {
            // A new two-column layout manager is set each time this state is applied.
            favoritesRecyclerView.layoutManager = GridLayoutManager(stateContext.context, 2)
        }
        stateContext.favoriteFoldersAdapter.refresh(folders)
    }
}
