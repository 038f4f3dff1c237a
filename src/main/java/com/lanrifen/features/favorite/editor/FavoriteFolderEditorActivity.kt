/*
 * Screen for adding or editing a favorite folder. Callers build the launch intent with intent(),
 * which stores the folder as a serializable extra. onCreate reads that folder back and then enters
 * the first form state. The toolbar shows a close action instead of navigation. Its title depends
 * on whether the folder is already persisted.
 */
package com.lanrifen.features.favorite.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivityFavoriteFolderEditorBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.favorite.editor.state.AbstractFavoriteFolderEditorActivityState
import com.lanrifen.features.favorite.editor.state.PrepareFolderFormState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.FavFolder
import com.lanrifen.ui.layout.toolbar.IFabToolbar


class FavoriteFolderEditorActivity :
    IFabStateableActivity<AbstractFavoriteFolderEditorActivityState, FavoriteFolderEditorActivity, ActivityFavoriteFolderEditorBinding, TemplateActivityBinding>() {

    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun intent(context: Context, favFolder: FavFolder): Intent {
            return Intent(context, FavoriteFolderEditorActivity::class.java).apply {
                putExtra("FoldersPickerActivity:EXTRA_FAV_FOLDER", favFolder)
            }
        }
    }

    /**
     * Assigned in onCreate; onCreateToolbar reads it, so it must already be set when the toolbar
     * is built.
     */
    lateinit var favFolder: FavFolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra yields null, and casting null to the non-null FavFolder throws.
        favFolder = intent.getSerializableExtra("FoldersPickerActivity:EXTRA_FAV_FOLDER") as FavFolder
        // Runs only after favFolder is assigned.
        setState(PrepareFolderFormState())
    }

    override fun onCreateToolbar(toolbar: IFabToolbar) {
        with(toolbar) {
            hideNavigationAction()
            showCloseAction()
            // A persisted folder gets the edit title; a new one gets the add title.
            if (favFolder.isPersist) setTitle(R.string.title_edit_folder) else setTitle(R.string.title_add_folder)
        }
    }

}
