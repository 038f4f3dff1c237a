/*
 * Screen where the user picks the favorite folders a law section belongs to. The section arrives
 * as a serializable extra written by intent(). onCreate hands it to PrepareFoldersState, which
 * loads allFavFolders and fills the adapter. Later, SaveFavLawsState stores the choice and
 * finishes with a result. The DAOs, adapter and folder list are public so that the state objects
 * can read and replace them. Both the toolbar's folder action and an empty folder list open the
 * folder editor, and a folder created there is added, preselected and shown first.
 */
package com.lanrifen.features.favorite.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.ActivityFoldersPickerBinding
import com.lanrifen.databinding.TemplateActivityBinding
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.features.favorite.picker.state.AbstractFolderPickerActivityState
import com.lanrifen.features.favorite.picker.state.PrepareFoldersState
import com.lanrifen.features.favorite.picker.ui.FavFolderAdapter
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.model.FavFolder
import com.lanrifen.model.LawSection
import com.lanrifen.model.repository.FavFolderDao
import com.lanrifen.model.repository.FavLawDao
import com.lanrifen.ui.layout.toolbar.IFabToolbar

class FoldersPickerActivity : IFabStateableActivity<
  AbstractFolderPickerActivityState,
  FoldersPickerActivity,
  ActivityFoldersPickerBinding,
  TemplateActivityBinding>() {

  val favLawDao: FavLawDao = IFABApp.daggerComponent.database.favLawsDao()
  val favFoldersDao: FavFolderDao = IFABApp.daggerComponent.database.favFoldersDao()

  val favFoldersAdapter = FavFolderAdapter()

  /**
   * Holds all folders from the database plus any created here; PrepareFoldersState replaces it on
   * load and maps selected ids back to folders through it.
   */
  var allFavFolders = mutableListOf<FavFolder>()


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The cast throws when the extra is missing, so this screen must be started with an intent
    // built by intent().
    val lawSection = intent.getSerializableExtra(EXTRA_LAW_SECTION) as LawSection

    setState(PrepareFoldersState(lawSection))
  }

  override fun onCreateToolbar(toolbar: IFabToolbar) {
    toolbar.showCloseAction()
    toolbar.setTitle(R.string.title_choose_folder)
    toolbar.optionsMenu = R.menu.menu_favorite_folders
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == R.id.action_folders) {
      createNewFavFolder()
      return true
    }
    return super.onOptionsItemSelected(item)
  }

  fun createNewFavFolder() {
    val favFolder = FavFolder(0L, "")
    // The request code must match the checks in onActivityResult.
    startActivityForResult(FavoriteFolderEditorActivity.intent(this, favFolder), C.Integer.RC_ADD_FAV_FOLDER)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    // A newly created folder is marked selected by id and inserted at index 0, so it sits above
    // the existing rows and the footer item.
    if (requestCode == C.Integer.RC_ADD_FAV_FOLDER && resultCode == Activity.RESULT_OK && data != null) {
      val newFavLawFolder = data.getSerializableExtra("FoldersPickerActivity:EXTRA_FAV_FOLDER") as FavFolder
      allFavFolders.add(newFavLawFolder)
      favFoldersAdapter.selectedItems.add(newFavLawFolder.id)
      favFoldersAdapter.add(0, newFavLawFolder)
      return
    }
    // If the editor returns without a folder while none exist, there is nothing to pick, so the
    // picker closes as well.
    if (requestCode == C.Integer.RC_ADD_FAV_FOLDER && allFavFolders.isEmpty()) {
      // cancel
      finish()
      return
    }
    super.onActivityResult(requestCode, resultCode, data)
  }

  companion object {
    private const val EXTRA_LAW_SECTION = "FoldersPickerActivity:EXTRA_LAW_SECTION"

    fun intent(context: Context, lawSection: LawSection): Intent {
      val i = Intent(context, FoldersPickerActivity::class.java)
      i.putExtra(EXTRA_LAW_SECTION, lawSection)
      return i
    }
  }
}
