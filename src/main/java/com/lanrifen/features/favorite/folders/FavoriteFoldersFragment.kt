/*
 * Shows the user's favorite folders as a grid and drives the screen by switching FragmentState
 * objects. On view creation the grid setup state installs the adapter and hands over to the
 * populate state. The menu action switches to the create state, which launches the editor for a
 * result. An OK result from the editor or from the folder details screen reapplies the populate
 * state, so the grid reloads.
 */
package com.lanrifen.features.favorite.folders

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import com.lanrifen.R
import com.lanrifen.databinding.FragmentFavoritesBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.favorite.folders.state.AbstractFavoriteFragmentState
import com.lanrifen.features.favorite.folders.state.CreateFavFolderState
import com.lanrifen.features.favorite.folders.state.PopulateFavoriteFoldersState
import com.lanrifen.features.favorite.folders.state.SetupFavoriteGridState
import com.lanrifen.features.favorite.folders.ui.FavoriteFoldersAdapter
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.ui.dialog.IFabSnackbar
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class FavoriteFoldersFragment : IFabStateableFragment<AbstractFavoriteFragmentState,
        FavoriteFoldersFragment,
        FragmentFavoritesBinding,
        FragmentNoTemplateBinding>() {



    /**
     * SetupFavoriteGridState assigns this and PopulateFavoriteFoldersState reads it, so populating
     * must never run before the setup state.
     */
    lateinit var favoriteFoldersAdapter: FavoriteFoldersAdapter


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the fragment take part in options menu callbacks, which include
        // onOptionsItemSelected for the folder action.
        setHasOptionsMenu(true)
        setState(SetupFavoriteGridState())
        // Records this screen as visited and shows the favorites onboarding only the first time.
        HawkManager.addVisitedScreen(IFabHomeScreens.USER_FAVORITES)
        IFabOnbording.FAVORITES.showOnlyOnce(view.context)
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.run {
            showBackAction()
            setTitle(R.string.title_favourites)
            optionsMenu = R.menu.menu_favorite_folders
        }
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.action_folders ->{
                // Returning true marks the item as handled; the new state opens the editor for a
                // new folder.
                setState(CreateFavFolderState())
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, or a result that is not OK for the two codes below, falls
        // through to the superclass.
        when{
            // RC_CREATE_FOLDER is the request code CreateFavFolderState uses. After a save, reload
            // the folders and confirm the creation.
            requestCode == C.RequestCode.RC_CREATE_FOLDER && resultCode == Activity.RESULT_OK ->{
                setState(PopulateFavoriteFoldersState())
                IFabSnackbar.make(contentBinding.favoritesRecyclerView, R.string.message_favourite_folder_created)
                        .show()
            }
            // RC_DETAILS_FOLDER is the request code SetupFavoriteGridState sets on the details
            // fragment. Reload only, with no message.
            requestCode == C.RequestCode.RC_DETAILS_FOLDER && resultCode == Activity.RESULT_OK -> {
                setState(PopulateFavoriteFoldersState())
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }



    /**
     * The string resource used as this screen's name for analytics.
     */
    override fun provideScreenNameForAnalytics(): Int = R.string.analytics_screen_my_favourites
}
