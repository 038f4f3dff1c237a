/*
 * Opens the folder editor for the given folder; the result arrives in
 * FavoriteDetailsFragment.onActivityResult under RENAME_FOLDER.
 */
package com.lanrifen.features.favorite.details.state

import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.model.FavFolder

class RenameFavFolderState(private val folder: FavFolder) : AbstractFavoriteDetailsActivityState() {

    override fun onAppliedState(stateContext: FavoriteDetailsFragment) {
        super.onAppliedState(stateContext)
        goToFolderEditor()
    }

    private fun goToFolderEditor() {
        val intent = FavoriteFolderEditorActivity.intent(stateContext.requireContext(), folder)
        stateContext.startActivityForResult(intent, RENAME_FOLDER)
    }

    companion object {
        /**
         * The fragment checks this request code, which must differ from READER_ACTIVITY (54) so
         * the two results are not confused.
         */
        const val RENAME_FOLDER = 53
    }
}
