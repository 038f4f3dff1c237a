/*
 * First picker state: it sets up the list and the submit button, then loads every folder and the
 * ids of the folders that already hold this law section. The folders are shown with an OK footer
 * item appended. If no folders exist, it immediately asks the activity to create one. Pressing
 * submit maps the selected ids back to folder objects and switches to SaveFavLawsState with them.
 */
package com.lanrifen.features.favorite.picker.state

import com.lanrifen.R
import com.lanrifen.features.favorite.picker.FoldersPickerActivity
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.model.LawSection
import com.lanrifen.ui.list.IFabItemDivider
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class PrepareFoldersState(private val lawSection: LawSection) : AbstractFolderPickerActivityState() {

  override fun onAppliedState(stateContext: FoldersPickerActivity) {
    super.onAppliedState(stateContext)
    setupViews()
    // Folders must be loaded before the empty check below, because that check reads the list this
    // call fills.
    populateFolders(lawSection.lawChapterId, lawSection.lawCategoryId)
    if (stateContext.allFavFolders.isEmpty()) {
      stateContext.createNewFavFolder()
    }
  }

  private fun setupViews() {
    stateContext.contentBinding.folderPickerRecyclerView.adapter = stateContext.favFoldersAdapter
    stateContext.contentBinding.folderPickerRecyclerView.addItemDecoration(IFabItemDivider())
    // throttleFirst ignores further taps for one second after the first, so a quick double press
    // does not apply the save state twice.
    RxView.clicks(stateContext.contentBinding.folderPickerSubmitBtn)
      .throttleFirst(1, TimeUnit.SECONDS)
      .subscribe { saveLawOnSelectedFavFolders() }
  }

  private fun populateFolders(lawChapterId: Long, lawCategoryId: Long) {
    stateContext.allFavFolders = stateContext.favFoldersDao.findAllFolders().toMutableList()
    // Folders that already contain the section start out selected, because their ids seed the
    // adapter's selection set.
    stateContext.favFoldersAdapter.selectedItems = stateContext.favLawDao.findAllFolderIdsBy(lawChapterId, lawCategoryId).toMutableSet()
    stateContext.favFoldersAdapter.refresh(stateContext.allFavFolders.toList())
    stateContext.favFoldersAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_ok))
  }

  private fun saveLawOnSelectedFavFolders() {
    val selectedFavFolderId = stateContext.favFoldersAdapter.selectedItems
    val selectedFolders = stateContext.allFavFolders
      .filter { favFolder -> selectedFavFolderId.contains(favFolder.id) }
    stateContext.setState(SaveFavLawsState(lawSection, selectedFolders))
  }

}
