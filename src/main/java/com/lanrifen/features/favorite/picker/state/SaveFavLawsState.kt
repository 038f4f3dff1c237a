/*
 * Final picker state: it replaces the stored folder links of this law section with one record per
 * selected folder. It then sends an add-favourite analytics event with the chapter and category
 * ids. Last, it finishes the activity with RESULT_OK and returns the section and a flag telling
 * whether any folder was chosen.
 */
package com.lanrifen.features.favorite.picker.state

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.features.favorite.picker.FoldersPickerActivity
import com.lanrifen.model.FavFolder
import com.lanrifen.model.FavLaw
import com.lanrifen.model.LawSection

class SaveFavLawsState(
  private val lawSection: LawSection,
  private val selectedFolders: List<FavFolder>
) : AbstractFolderPickerActivityState() {

  override fun onAppliedState(stateContext: FoldersPickerActivity) {
    super.onAppliedState(stateContext)
    persistToFolders(selectedFolders)
    favoriteEvent()
    finishWithOk()
  }

  private fun persistToFolders(folders: List<FavFolder>) {
    // Deleting first makes the stored links match the selection exactly; deselected folders lose
    // the section, and an empty selection removes it from every folder.
    stateContext.favLawDao.deleteAllByChapterAndCategory(lawSection.lawChapterId,
      lawSection.lawCategoryId)
    stateContext.favLawDao.persistFavLaw(
      folders.map { folder ->
        FavLaw(
          0L,
          lawSection.lawChapterId,
          lawSection.lawCategoryId,
          folder.id
        )
      }
    )
  }

  private fun finishWithOk() {
    val result = Intent()
    result.putExtra("FoldersPickerActivity:EXTRA_LAW_SECTION", lawSection)
    // This flag is false when no folder was selected, which means every link for the section was
    // just deleted.
    result.putExtra("FoldersPickerActivity:EXTRA_HAS_AT_LEAST_ONE_FOLDER", selectedFolders.isNotEmpty())

    stateContext.setResult(Activity.RESULT_OK, result)
    stateContext.finish()
  }

  private fun favoriteEvent() {
    var bundle = Bundle()
    bundle.putString("chapter_id",lawSection.lawChapterId.toString())
    bundle.putString("category_id",lawSection.lawCategoryId.toString())
    stateContext.sendAnalyticsEvent(R.string.event_event_add_favourite, bundle)
  }

}
