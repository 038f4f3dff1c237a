/*
 * Downloads the chosen languages one after another, then stores the tutorial's choices and opens
 * the main screen. onAppliedState creates the download service with this state as its listener and
 * starts the loop. Each finished download pulls the next language from a shared iterator until
 * none is left. Progress callbacks update the global progress bar, error callbacks show retry
 * dialogs that restart from the first language, and pause and resume detach and reattach the
 * listener.
 */
package com.lanrifen.features.tutorial.language.state

import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.downloads.DownloadFinishedListener
import com.lanrifen.features.downloads.DownloadLawListener
import com.lanrifen.features.downloads.DownloadLawsService
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.model.repository.LawVersionDao
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.util.HawkManager

class DownloadLanguagesState(
        private val lawVersion: LawVersion,
        private val mainLanguage: LawLanguage,
        private val downloadLanguages: List<LawLanguage>
) : AbstractLanguageTutorialActivityState(), DownloadLawListener, DownloadFinishedListener {

    private var downloadLawsService: DownloadLawsService? = null
    private val lawVersionDao: LawVersionDao = IFABApp.daggerComponent.database.lawVersionDao()
    private val lawLanguageDao: LanguageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    /**
     * Shared position in downloadLanguages; every next() advances it, so it decides which language
     * downloads next.
     */
    private var downloadLanguagesIterator: Iterator<LawLanguage> = emptyList<LawLanguage>().iterator()
    /**
     * Distinct codes that have reported progress, used as the counter in the progress text.
     */
    private var downloadingLangCodes: MutableSet<String> = mutableSetOf()

    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)
        downloadLawsService = DownloadLawsService(stateContext, this)
        downloadLaws()
    }

    /**
     * Resetting both fields lets a retry start over from the first language with the counter at
     * zero.
     */
    private fun downloadLaws() {
        downloadLanguagesIterator = downloadLanguages.iterator()
        downloadingLangCodes = mutableSetOf()
        checkPermissionsAndDownloadLaws()
    }

    private fun checkPermissionsAndDownloadLaws() {
        // Takes the next language without checking hasNext, so downloadLanguages must hold at
        // least one language when this runs from downloadLaws.
        downloadLawsService?.downloadByLanguage(downloadLanguagesIterator.next(), this)
    }

    private fun showConfirmationForDeniedWriteFilesDialog() {
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        val dialog = GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_info)
                .withBody(context.getString(R.string.error_msg_denied_to_write_files))
                .withPositiveBtn(context.getString(R.string.btn_yes)) { checkPermissionsAndDownloadLaws() }
                .withNegativeBtn(context.getString(R.string.btn_no)) { downloadLawsService?.downloadByLanguage(downloadLanguagesIterator.next(), this) }
        showDialog(dialog)
    }

    override fun onNetworkConnectionError(language: LawLanguage) {
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        val dialogBuilder = GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(context.getString(R.string.error_msg_you_need_to_turn_on_the_internet))
                .withPositiveBtn(context.getString(R.string.btn_ok))
        showDialog(dialogBuilder)
    }

    /**
     * The set ignores repeated progress for the same language. With three languages, the text
     * reads 1/3 through all of the first download and 2/3 once the second starts reporting.
     */
    override fun onUpdateDownloadingProgress(language: LawLanguage, progress: Int) {
        downloadingLangCodes.add(language.code)
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        val downloadProgressMessage = context.getString(R.string.title_app_language) + ": " +
                language.name + " " + downloadingLangCodes.size + "/" + downloadLanguages.size + "\n\n" +
                context.getString(R.string.message_downloading_laws)
        stateContext.ifabGlobalHorizontalProgressView?.updateProgress(downloadProgressMessage, R.drawable.ic_dialog_download, progress)
    }

    /**
     * Retry calls downloadLaws, which downloads every language again from the start, including
     * ones already finished.
     */
    override fun onErrorDownloading(language: LawLanguage) {
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        val dialog = GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(context.getString(R.string.error_msg_language_can_not_download))
                .withPositiveBtn(context.getString(R.string.btn_retry)) { downloadLaws() }
        showDialog(dialog)
    }

    override fun onNotEnoughStorageSpace(language: LawLanguage) {
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        val dialog = GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(context.getString(R.string.error_msg_not_enough_storage_space))
                .withPositiveBtn(context.getString(R.string.btn_retry)) { downloadLaws() }
        showDialog(dialog)
    }

    override fun onDownloadedFinished(language: LawLanguage) {
        // Languages finish strictly in list order, because the next one only starts here, after
        // the previous one reports completion.
        if (downloadLanguagesIterator.hasNext()) {
            downloadLawsService?.downloadByLanguage(downloadLanguagesIterator.next(), this)
        } else {
            // Only after the last download are the versions and languages gathered by earlier
            // states saved. The chosen version, its sync note and the main language are then
            // marked as selected.
            lawVersionDao.persistLawVersions(stateContext.lawVersions)
            lawLanguageDao.persistLanguages(stateContext.lawLanguages)

            lawVersionDao.updateSelectedVersion(lawVersion.id)
            lawVersionDao.updateSyncNoteStatus(lawVersion.version)

            lawLanguageDao.updateSelectedLanguage(lawVersion.id, mainLanguage.code)

            // The Q&A section and English questions are enabled only for an English main language.
            // The downloaded version becomes the latest, and no older version is kept.
            HawkManager.qaSectionVisible = mainLanguage.isEnglish()
            HawkManager.qaAllowedToEnglishQuestions = mainLanguage.isEnglish()
            HawkManager.latestVersion = lawVersion.version
            HawkManager.oldLawVersion = null

            val intent = MainActivity.intent(stateContext)
            // Clearing the task drops the tutorial from the back stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            stateContext.startActivity(intent)
        }
    }

    override fun onDismissProgressView(language: LawLanguage) {
        stateContext.ifabGlobalHorizontalProgressView?.hide()
    }

    override fun onActivityResumed() {
        downloadLawsService?.downloadLawListener = this
    }

    /**
     * Removing the listener while paused keeps service callbacks away from this state until
     * onActivityResumed restores it.
     */
    override fun onActivityPaused() {
        downloadLawsService?.downloadLawListener = null
    }

    private fun showDialog(dialog: GenericBottomDialog) {
        // Skips the dialog when the activity is finishing, since its window is going away.
        if (!stateContext.isFinishing) {
            dialog.show()
        }
    }

}
