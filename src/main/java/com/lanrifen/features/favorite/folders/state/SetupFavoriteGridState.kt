/*
 * Wires up the folder grid. When applied, it creates the adapter with itself as the click
 * listener, attaches the adapter to the list and moves on to the populate state. A click on a
 * folder opens the details fragment.
 */
package com.lanrifen.features.favorite.folders.state

import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.folders.FavoriteFoldersFragment
import com.lanrifen.features.favorite.folders.ui.FavoriteFolderClickedListener
import com.lanrifen.features.favorite.folders.ui.FavoriteFoldersAdapter
import com.lanrifen.infrastructure.C
import com.lanrifen.model.FavFolder

class SetupFavoriteGridState : AbstractFavoriteFragmentState(), FavoriteFolderClickedListener {

    override fun onAppliedState(stateContext: FavoriteFoldersFragment) {
        super.onAppliedState(stateContext)
        // The adapter keeps this instance as its listener, so clicks still reach onFolderClicked
        // after the fragment has moved to another state.
        stateContext.favoriteFoldersAdapter = FavoriteFoldersAdapter(this)
        stateContext.contentBinding.run {
            favoritesRecyclerView.adapter = stateContext.favoriteFoldersAdapter
        }
        stateContext.setState(PopulateFavoriteFoldersState())
    }


    override fun onFolderClicked(favFolder: FavFolder) {
        val fragment = stateContext.provideActivity().addFragment(FavoriteDetailsFragment::class.java, FavoriteDetailsFragment.arguments(favFolder)) as FavoriteDetailsFragment
        // The request code lets the fragment reload the folders when the details screen returns OK.
        fragment.setTargetFragment(stateContext, C.RequestCode.RC_DETAILS_FOLDER)
    }



}
