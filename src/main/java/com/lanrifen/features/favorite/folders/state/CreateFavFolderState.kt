package com.lanrifen.features.favorite.folders.state

import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.favorite.folders.FavoriteFoldersFragment
import com.lanrifen.infrastructure.C
import com.lanrifen.model.FavFolder

/**
 * Initiates the creation of a new favorite folder, e.g. from the option menu item.
 */
class CreateFavFolderState : AbstractFavoriteFragmentState() {
    override fun onAppliedState(stateContext: FavoriteFoldersFragment) {
        super.onAppliedState(stateContext)
        goToFolderEditor()
    }

    private fun goToFolderEditor() {
        // Id 0 with an empty name marks a new folder. The editor swaps in the persisted id.
        val newFavFolder = FavFolder(0L, "")
        // The request code is matched in the fragment's onActivityResult.
        stateContext.startActivityForResult(FavoriteFolderEditorActivity.intent(stateContext.requireContext(),newFavFolder)
                ,C.RequestCode.RC_CREATE_FOLDER)
    }
}
