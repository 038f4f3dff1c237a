package com.lanrifen.features.favorite.folders

import android.view.View
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.body
import com.lanrifen.clickRow
import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.latestDialog
import com.lanrifen.model.FavLaw
import com.lanrifen.rowTexts
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class FavoriteFoldersFragmentTest : AppTest() {

    // J13: create a favourite folder (duplicate name refused), open it, rename it, delete it
    @Test
    fun createOpenRenameAndDeleteAFolder() {
        val main = downloadFirstLanguage()
        main.shown<HomeFragment>()!!.onOptionsItemSelected(RoboMenuItem(R.id.action_fav))
        idleUntil { main.shown<FavoriteFoldersFragment>()?.maybeContentBinding != null }
        val folders = main.shown<FavoriteFoldersFragment>()!!
        val grid = folders.contentBinding.favoritesRecyclerView
        fun edit(name: String): FavoriteFolderEditorActivity {
            val editor = AppDriver.followTo(5_000) as FavoriteFolderEditorActivity
            editor.contentBinding.favoriteFolderNameEt.setText(name)
            editor.contentBinding.favoriteFolderSaveBtn.performClick()
            return editor
        }

        folders.onOptionsItemSelected(RoboMenuItem(R.id.action_folders))
        val created = edit("Match day")
        assertTrue(created.isFinishing)
        shadowOf(main).receiveResult(created.intent, shadowOf(created).resultCode, shadowOf(created).resultIntent)
        idleUntil { grid.adapter!!.itemCount == 1 }
        assertEquals(listOf("Match day"), grid.rowTexts())

        folders.onOptionsItemSelected(RoboMenuItem(R.id.action_folders))
        val duplicate = edit("Match day")
        assertFalse(duplicate.isFinishing)
        assertEquals(duplicate.getString(R.string.error_msg_folder_name_exist), latestDialog()!!.body())
        duplicate.finish()

        val folderId = IFABApp.daggerComponent.database.favFoldersDao().findAllFolders().single().id
        IFABApp.daggerComponent.database.favLawsDao().persistFavLaw(listOf(
                FavLaw(lawChapterId = 3, lawCategoryId = 31, favFolderId = folderId),
                FavLaw(lawChapterId = 1, lawCategoryId = 12, favFolderId = folderId),
                FavLaw(lawChapterId = 1, lawCategoryId = 11, favFolderId = folderId)))
        grid.clickRow(0)
        idleUntil { main.shown<FavoriteDetailsFragment>()?.maybeContentBinding != null }
        val details = main.shown<FavoriteDetailsFragment>()!!
        val favs = details.contentBinding.favoriteRecyclerView
        idleUntil { favs.adapter!!.itemCount == 5 }
        assertEquals(listOf("Law 1 - The Field", "Field markings", "Field surface", "Law 3 - The Players", "Number of players"),
                favs.rowTexts())

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        val renamed = edit("Cup day")
        assertTrue(renamed.isFinishing)
        shadowOf(main).receiveResult(renamed.intent, shadowOf(renamed).resultCode, shadowOf(renamed).resultIntent)
        assertEquals("Cup day", details.favFolder.name)
        idleUntil { grid.rowTexts() == listOf("Cup day") }

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        assertEquals("Do you want to delete the folder Cup day?", latestDialog()!!.body())
        latestDialog()!!.findViewById<View>(R.id.genericDialogPositiveBtn).performClick()
        idleUntil { main.shown<FavoriteDetailsFragment>() == null && grid.adapter!!.itemCount == 0 }
        assertTrue(IFABApp.daggerComponent.database.favLawsDao().findAllFavLaws().isEmpty())
        assertTrue(folders.contentBinding.favoritesInfoView.isShown)
    }
}
