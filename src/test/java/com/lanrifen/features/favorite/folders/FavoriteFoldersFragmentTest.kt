/*
 * Robolectric walk through the favourite folders flow, opened from the home menu. Folders are
 * created and renamed in the editor activity, whose result is handed back to the main activity.
 * Favourites are written straight to the database before the folder is opened. Rows are checked as
 * the texts the user sees, and each step waits for the adapters before asserting.
 */
package com.lanrifen.features.favorite.folders

import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.dialogText
import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.model.FavLaw
import com.lanrifen.pressDialog
import com.lanrifen.row
import com.lanrifen.rowTexts
import com.lanrifen.shown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem

class FavoriteFoldersFragmentTest : AppTest() {

    // J13: create a favourite folder (duplicate name refused), open it and a section of it, rename it, delete it
    @Test
    fun createOpenRenameAndDeleteAFolder() {
        val main = downloadFirstLanguage()
        shown<HomeFragment>(main).onOptionsItemSelected(RoboMenuItem(R.id.action_fav))
        val folders = shown<FavoriteFoldersFragment>(main)
        val grid = folders.contentBinding.favoritesRecyclerView
        // Shared by create and rename: takes the activity the last menu action started, types the
        // name and saves. The caller decides whether the editor should have finished.
        fun edit(name: String): FavoriteFolderEditorActivity {
            val editor = AppDriver.followTo(5_000) as FavoriteFolderEditorActivity
            editor.contentBinding.favoriteFolderNameEt.setText(name)
            editor.contentBinding.favoriteFolderSaveBtn.performClick()
            return editor
        }

        folders.onOptionsItemSelected(RoboMenuItem(R.id.action_folders))
        // returnResult waits for the editor to finish and delivers its result to main before the
        // grid is checked.
        returnResult(edit("Match day"), main)
        idleUntil { grid.adapter!!.itemCount == 1 }
        assertEquals(listOf("Match day"), rowTexts(grid))

        folders.onOptionsItemSelected(RoboMenuItem(R.id.action_folders))
        val duplicate = edit("Match day")
        // A duplicate name keeps the editor open and shows an error dialog instead of returning a
        // result.
        assertFalse(duplicate.isFinishing)
        assertTrue(dialogText().contains(duplicate.getString(R.string.error_msg_folder_name_exist)))
        // Closed by hand, since the refused save leaves the editor open.
        duplicate.finish()

        val folderId = IFABApp.daggerComponent.database.favFoldersDao().findAllFolders().single().id
        // Three favourites in two chapters, with chapter 3's stored first. The details list shows
        // a header row per chapter followed by its categories, five rows in all, and chapter 1
        // comes first.
        IFABApp.daggerComponent.database.favLawsDao().persistFavLaw(listOf(
                FavLaw(lawChapterId = 3, lawCategoryId = 31, favFolderId = folderId),
                FavLaw(lawChapterId = 1, lawCategoryId = 12, favFolderId = folderId),
                FavLaw(lawChapterId = 1, lawCategoryId = 11, favFolderId = folderId)))
        row(grid, 0).performClick()
        val details = shown<FavoriteDetailsFragment>(main)
        val favs = details.contentBinding.favoriteRecyclerView
        idleUntil { favs.adapter!!.itemCount == 5 }
        assertEquals(listOf("Law 1 - The Field", "Field markings", "Field surface", "Law 3 - The Players", "Number of players"),
                rowTexts(favs))
        // Row 1, the first category under the chapter 1 header, is category 12, as the preselected
        // ids checked below confirm.
        row(favs, 1).performClick()
        val reader = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LawReaderActivity::class.java.name, reader.component!!.className)
        val page = reader.getSerializableExtra(LawReaderActivity.EXTRA_READER_PAGE) as ReaderPage
        assertEquals(1L to 12L, page.preselectedChapterId to page.preselectedCategoryId)

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_edit))
        returnResult(edit("Cup day"), main)
        // The open details screen takes the new name from the editor result, and the grid follows
        // once idle.
        assertEquals("Cup day", details.favFolder.name)
        idleUntil { rowTexts(grid) == listOf("Cup day") }

        details.onOptionsItemSelected(RoboMenuItem(R.id.action_delete))
        assertTrue(dialogText().contains("Do you want to delete the folder Cup day?"))
        pressDialog()
        // Confirming deletes the folder and its favourites, closes the details screen and empties
        // the grid, which then shows its info view.
        idleUntil { main.supportFragmentManager.fragments.none { it is FavoriteDetailsFragment } && grid.adapter!!.itemCount == 0 }
        assertTrue(IFABApp.daggerComponent.database.favLawsDao().findAllFavLaws().isEmpty())
        assertTrue(folders.contentBinding.favoritesInfoView.isShown)
    }
}
