/*
 * Shows the favourite laws saved in one folder as rows under chapter headers, and drives its
 * behaviour by switching between state objects. On view creation it reads the folder from its
 * arguments and enters SetupViewsState, which builds the adapter and then moves on to
 * FetchChapterWithCategoriesState to fill the list. The menu items switch to the rename or delete
 * state. Results from the folder editor and the law reader come back through onActivityResult: a
 * rename replaces favFolder, and a return from the reader reloads the list. The states share
 * favFolder and favLawsAdapter, so both must be assigned before a state reads them.
 */
package com.lanrifen.features.favorite.details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.lanrifen.R
import com.lanrifen.databinding.FragmentFavoriteDetailsBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.features.favorite.details.state.AbstractFavoriteDetailsActivityState
import com.lanrifen.features.favorite.details.state.DeleteFavFolderState
import com.lanrifen.features.favorite.details.state.FetchChapterWithCategoriesState
import com.lanrifen.features.favorite.details.state.RenameFavFolderState
import com.lanrifen.features.favorite.details.state.SetupViewsState
import com.lanrifen.features.favorite.details.ui.FavLawsAdapter
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.model.FavFolder
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class FavoriteDetailsFragment :
    IFabStateableFragment<AbstractFavoriteDetailsActivityState, FavoriteDetailsFragment, FragmentFavoriteDetailsBinding, FragmentNoTemplateBinding>() {

    lateinit var favFolder: FavFolder

    lateinit var favLawsAdapter: FavLawsAdapter

    override fun onViewCreatedInner(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // arguments!! throws if the fragment was created without a Bundle; the key must match the
        // one written by the companion's arguments().
        favFolder = arguments!!.getSerializable("LawSearchActivity:EXTRA_FAV_FOLDER") as FavFolder
        setState(SetupViewsState())
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        with(toolbar) {
            showBackAction()
            setTitle(favFolder.name)
            optionsMenu = R.menu.menu_favourite_details
        }
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_edit -> {
                setState(RenameFavFolderState(favFolder))
                true
            }
            R.id.action_delete -> {
                setState(DeleteFavFolderState(favFolder))
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A rename counts only when the editor returned RESULT_OK together with data; the returned
        // folder replaces favFolder, so later rename or delete states act on the updated copy.
        if (requestCode == RenameFavFolderState.RENAME_FOLDER && resultCode == Activity.RESULT_OK && data != null) {
            favFolder = data.getSerializableExtra("FoldersPickerActivity:EXTRA_FAV_FOLDER") as FavFolder
            // Tells the fragment that opened this one, under its own request code, that the folder
            // changed; no Intent data is passed along.
            targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            activity?.invalidateOptionsMenu()
        } else if (requestCode == SetupViewsState.READER_ACTIVITY) {
            setState(FetchChapterWithCategoriesState())
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        /**
         * Builds the Bundle that onViewCreatedInner reads back under the same key.
         */
        fun arguments(favFolder: FavFolder): Bundle {
            val args = Bundle()
            args.putSerializable("LawSearchActivity:EXTRA_FAV_FOLDER", favFolder)
            return args
        }
    }
}
