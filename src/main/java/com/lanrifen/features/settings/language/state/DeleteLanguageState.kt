/*
 * Handles removing a language's downloaded laws. The language the app currently uses cannot be
 * removed: the user gets an info dialog and nothing is deleted. For any other language a yes/no
 * dialog appears, and yes starts DeleteLawsService with this state as its RemoveLawListener. When
 * removal ends, a completion dialog is shown and that language's row is refreshed.
 */
package com.lanrifen.features.settings.language.state

import com.lanrifen.R
import com.lanrifen.features.downloads.DeleteLawsService
import com.lanrifen.features.downloads.RemoveLawListener
import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.dialog.GenericBottomDialog

/**
 * @see DeleteLawsService
 */
class DeleteLanguageState(
        private val language: LawLanguage
) : AbstractLanguageSettingsFragmentState(), RemoveLawListener {

    override fun onAppliedState(stateContext: LanguageSettingsActivity) {
        super.onAppliedState(stateContext)
        // Uses equality between LawLanguage values, so deletion is blocked only when the chosen
        // language equals the one the activity loaded at construction.
        if(stateContext.currentAppLanguage == language) {
            GenericBottomDialog(stateContext)
                    .withIcon(R.drawable.ic_dialog_info)
                    .withBody(R.string.message_removing_last_language_rejection_alert)
                    .withPositiveBtn(R.string.btn_ok)
                    .show()
        } else {
            GenericBottomDialog(stateContext)
                    .withIcon(R.drawable.ic_dialog_alert)
                    .withBody(R.string.message_do_you_want_delete_language)
                    .withNegativeBtn(R.string.btn_no)
                    .withPositiveBtn(R.string.btn_yes,{
                        deleteLanguage(language)
                    })
                    .show()
        }
    }

    private fun deleteLanguage(language: LawLanguage) {
        DeleteLawsService(this)
                .deleteByLanguage(language)
    }

    ////////////////////////////////////////
    // RemoveLawListener implementation

    override fun onRemovedFinished(language: LawLanguage) {
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_language)
                .withBody(R.string.message_deleting_of_your_downloads_is_completed)
                .withPositiveBtn(R.string.btn_ok)
                .show()
        // Refreshes only the row of the removed language, so it can show its new download state
        // without reloading the whole list.
        stateContext.languageAdapter.refreshItem(language)
    }

}
