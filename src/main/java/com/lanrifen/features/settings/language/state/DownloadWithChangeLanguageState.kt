/*
 * Either switches the app to a language or downloads its laws, and can do both in one flow.
 * onAppliedState picks the path. The download path reports progress to the activity's global
 * progress view and shows a retry dialog on each failure. A retry applies a fresh state, so the
 * choice in onAppliedState is made again. Switching saves the selection in the database, moves the
 * push topic subscription, and restarts MainActivity in a cleared task.
 */
package com.lanrifen.features.settings.language.state

import android.content.Intent
import com.google.firebase.messaging.FirebaseMessaging
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.downloads.DownloadFinishedListener
import com.lanrifen.features.downloads.DownloadLawListener
import com.lanrifen.features.downloads.DownloadLawsService
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.util.permission.Permission
import com.lanrifen.util.permission.PermissionRequest

/**
 * Downloads the laws of a language and, if requested, switches the app to that language.
 */
class DownloadWithChangeLanguageState(
        private val language: LawLanguage,
        private val withChangeLang: Boolean
) : AbstractLanguageSettingsFragmentState(),
        DownloadLawListener, DownloadFinishedListener {

    ///////////////////////////////////////////////////
    // general

    private val languagesDao: LanguageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    /**
     * Stays null unless the download branch runs, so the pause and resume hooks do nothing for the
     * other two paths.
     */
    private var downloadLawsService: DownloadLawsService? = null

    override fun onAppliedState(stateContext: LanguageSettingsActivity) {
        super.onAppliedState(stateContext)
        // The first matching branch wins. Example: a downloaded language with withChangeLang
        // switches at once, even if an update is available. A downloaded, up-to-date language
        // without a change does nothing. Anything else downloads, which covers not yet downloaded,
        // or downloaded with an update and no change.
        when {
            language.isDownloaded() && withChangeLang -> {
                saveLanguage(language)
            }
            language.isDownloaded() && !language.isAvailableUpdate() -> {
                //skip download when downloaded and up to date
            }
            else -> {
                // The service keeps this state as its listener, and onActivityPaused and
                // onActivityResumed detach and reattach that listener.
                downloadLawsService= DownloadLawsService(stateContext, this)

                // the download runs whether or not the permission was granted
                val request = PermissionRequest.Builder(325, Permission.WRITE_FILE)
                        .onGranted {
                            downloadLawsService?.downloadByLanguage(language, this)
                        }.onDenied {
                            downloadLawsService?.downloadByLanguage(language, this)
                        }.build()

                // The download starts only from the permission callbacks, so nothing is fetched
                // until checkPermission answers.
                IFABApp.daggerComponent.permissionsUtil.checkPermission(stateContext, request)
            }
        }

    }

    ////////////////////////////////////////
    // DownloadLawListener implementation

    override fun onErrorDownloading(language: LawLanguage) {
        // Retry applies a new state with the same arguments instead of calling the service again,
        // so onAppliedState checks the download status afresh.
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(R.string.error_msg_language_can_not_download)
                .withPositiveBtn(R.string.btn_retry, {
                    stateContext.setState(
                            DownloadWithChangeLanguageState(language, withChangeLang))
                })
                .show()
    }

    override fun onNetworkConnectionError(language: LawLanguage) {
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(R.string.error_msg_you_need_to_turn_on_the_internet)
                .withPositiveBtn(R.string.btn_retry, {
                    stateContext.setState(
                            DownloadWithChangeLanguageState(language, withChangeLang))
                })
                .show()
    }

    /**
     * Every progress tick reloads the same message string and passes the raw progress value
     * unchanged to the shared progress view.
     */
    override fun onUpdateDownloadingProgress(language: LawLanguage, progress: Int) {
        val progressMsg = stateContext.getString(
                R.string.message_downloading_season_please_wait)
        stateContext.ifabGlobalHorizontalProgressView?.updateProgress(progressMsg,
                R.drawable.ic_dialog_download, progress)
    }

    /**
     * When a switch was requested, the download ends in saveLanguage, which restarts the app.
     * Otherwise the user is told and only this language's row is refreshed.
     */
    override fun onDownloadedFinished(language: LawLanguage) {
        if (withChangeLang) {
            saveLanguage(language)
        } else {
            GenericBottomDialog(stateContext)
                    .withIcon(R.drawable.ic_dialog_law)
                    .withBody(R.string.message_updating_of_your_downloads_is_completed)
                    .withPositiveBtn(R.string.btn_ok)
                    .show()

            stateContext.languageAdapter.refreshItem(language)
        }

    }

    override fun onNotEnoughStorageSpace(language: LawLanguage) {
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_alert)
                .withBody(R.string.error_msg_not_enough_storage_space)
                .withPositiveBtn(R.string.btn_retry, {
                    stateContext.setState(
                            DownloadWithChangeLanguageState(language, withChangeLang))
                }).show()
    }

    ////////////////////////////////////////
    // private functions

    private fun saveLanguage(newLanguage: LawLanguage) {
        // The selected language is saved first, so MainActivity reads the new choice once it is
        // started below.
        languagesDao.updateSelectedLanguage(newLanguage.lawVersionId, newLanguage.code)

        // Unsubscribes from the old language's topic, then subscribes to the new one, so push
        // messages follow the language change.
        FirebaseMessaging.getInstance()
                .unsubscribeFromTopic(stateContext.currentAppLanguage.providePushTopic())
        FirebaseMessaging.getInstance()
                .subscribeToTopic(newLanguage.providePushTopic())

        val intent = MainActivity.intent(stateContext)
        // The three flags clear the existing task, so the restarted MainActivity becomes its only
        // activity and no screen from the old language stays on the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        stateContext.startActivity(intent)
    }

    ////////////////////////////////////////
    // LifeCycle methods

    override fun onActivityResumed() {
        // Reattaches this state as the download listener when the activity returns to the
        // foreground.
        downloadLawsService?.downloadLawListener = this
    }

    override fun onActivityPaused() {
        // Detaches the listener while paused, so callbacks do not show dialogs on an activity that
        // is not in the foreground.
        downloadLawsService?.downloadLawListener = null
    }

    ////////////////////////////////////////
    // DownloadFinishedListener implementation

    override fun onDismissProgressView(language: LawLanguage) {
        // Called by the service through DownloadFinishedListener to hide the progress bar once the
        // download flow ends.
        stateContext.ifabGlobalHorizontalProgressView?.hide()
    }
}
