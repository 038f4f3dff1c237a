/*
 * Asks the user to confirm deleting the folder. On yes, it removes the folder's saved laws and
 * then the folder from the database, reports the change to the opening fragment, and closes the
 * screen.
 */
package com.lanrifen.features.favorite.details.state

import android.app.Activity
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.model.FavFolder
import com.lanrifen.model.repository.FavFolderDao
import com.lanrifen.model.repository.FavLawDao
import com.lanrifen.ui.dialog.GenericBottomDialog

class DeleteFavFolderState(private val folder: FavFolder) : AbstractFavoriteDetailsActivityState() {

    private val favFoldersDao: FavFolderDao =
        IFABApp.daggerComponent.database.favFoldersDao()

    private val favLawsDao: FavLawDao =
        IFABApp.daggerComponent.database.favLawsDao()

    override fun onAppliedState(stateContext: FavoriteDetailsFragment) {
        super.onAppliedState(stateContext)
        showDeleteFolderConfirmation()
    }

    private fun showDeleteFolderConfirmation() {
        // The {FOLDER_NAME} placeholder in the string resource is replaced with the folder's name,
        // at every place it occurs.
        val msg = stateContext.getString(R.string.message_do_you_want_to_delete_favourites_folder)
            .replace("{FOLDER_NAME}", folder.name)
        // Only the positive button runs onDeleteYes; choosing No deletes nothing.
        GenericBottomDialog(stateContext.requireContext())
            .withIcon(R.drawable.ic_dialog_info)
            .withBody(msg)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) { onDeleteYes() }
            .show()
    }

    private fun onDeleteYes() {
        // The laws are deleted before the folder, so none of them still refer to the removed
        // folder id.
        favLawsDao.deleteAllByFolderId(folder.id)
        favFoldersDao.deleteFolder(folder)
        // RESULT_OK reaches the target fragment before the back press pops this screen.
        stateContext.targetFragment?.onActivityResult(
            stateContext.targetRequestCode,
            Activity.RESULT_OK,
            null
        )
        stateContext.activity?.onBackPressed()
    }
}
