/*
 * Runs the folder name form in the editor activity. When applied, it builds a validator that
 * requires a name, fills the name field from the activity's folder and opens the keyboard. A tap
 * on save takes the trimmed name and rejects it if another folder already uses that name.
 * Otherwise it validates the form, persists the folder and finishes with RESULT_OK and the saved
 * folder. The validator's result enables or disables the save button through
 * onFormValidatedResult.
 */
package com.lanrifen.features.favorite.editor.state

import android.app.Activity
import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.favorite.editor.FavoriteFolderEditorActivity
import com.lanrifen.infrastructure.extension.trimmedText
import com.lanrifen.model.FavFolder
import com.lanrifen.model.repository.FavFolderDao
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.ui.validation.FormValidationListener
import com.lanrifen.ui.validation.Validator
import com.lanrifen.util.SoftKeyboardUtil
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class PrepareFolderFormState : AbstractFavoriteFolderEditorActivityState(), FormValidationListener {

    private lateinit var formValidator: Validator
    private val foldersDao: FavFolderDao = IFABApp.daggerComponent.database.favFoldersDao()


    /**
     * The only rule is that the name field is not empty, and the string resource is the message
     * for that rule.
     */
    private fun createFormValidator() = Validator.Builder(this)
            .addStringValueValidation((stateContext.contentBinding.favoriteFolderNameEt))
                .withRequiredRule(R.string.error_desc_empty_message).and()
        .build()



    override fun onAppliedState(stateContext: FavoriteFolderEditorActivity) {
        super.onAppliedState(stateContext)
        // This is created before setupViews subscribes to clicks, so the lateinit validator is set
        // before saveFavoriteFolder can use it.
        formValidator = createFormValidator()
        setupViews()
        SoftKeyboardUtil.showKeyboardForView(stateContext.contentBinding.favoriteFolderNameEt)
    }

    private fun setupViews() {
        stateContext.contentBinding.favoriteFolderEditorHeaderTv.setText(R.string.message_choose_a_name_for_the_favourites_folder)
        stateContext.contentBinding.favoriteFolderNameEt.run {
            requestFocus()
            setText(stateContext.favFolder.name)
            // Places the cursor after the existing name, for example at index 4 for "Work".
            setSelection(stateContext.favFolder.name.length)
        }
        RxView.clicks(stateContext.contentBinding.favoriteFolderSaveBtn)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe {
                    saveFavoriteFolder(stateContext.contentBinding.favoriteFolderNameEt.trimmedText())
                }
    }

    private fun showAlreadyExist() {
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_info)
                .withBody(R.string.error_msg_folder_name_exist)
                .withPositiveBtn(R.string.btn_ok)
                .show()
    }

    private fun saveFavoriteFolder(folderName: String) {
        val foldersWithSameName = foldersDao.findAllIdsByFolderName(folderName)
        // A match is a conflict only if it belongs to some other folder. Renaming folder 5 to its
        // own name returns [5] and passes. A new folder (id 0) named like folder 3 gets [3] and
        // shows the dialog.
        if (foldersWithSameName.isNotEmpty() && !foldersWithSameName.contains(stateContext.favFolder.id)) {
            showAlreadyExist()
            return
        }
        if (formValidator.validate()) {
            stateContext.favFolder.run {
                name = folderName
                // The id returned by the DAO replaces the folder's id, so a new folder that
                // started at 0 leaves with its stored id.
                id = foldersDao.persistFolder(this)
                finishWithOk(this)
            }
            
        }
    }

    private fun finishWithOk(favFolder: FavFolder) {
        // Whoever receives the result must read the folder with this same extra key.
        val result = Intent().apply { putExtra("FoldersPickerActivity:EXTRA_FAV_FOLDER", favFolder) }
        stateContext.setResult(Activity.RESULT_OK, result)
        stateContext.finish()
    }

    override fun onFormValidatedResult(isValid: Boolean) {
        stateContext.contentBinding.favoriteFolderSaveBtn.isEnabled = isValid
    }
}
