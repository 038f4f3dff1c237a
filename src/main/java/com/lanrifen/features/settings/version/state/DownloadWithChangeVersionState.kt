/*
 * Switches the app to a chosen law version and language, downloading that language first when it
 * is not yet on the device. Applying the state either starts DownloadLawsService or goes straight
 * to the finished path. The service reports progress, errors and completion back through the
 * listener methods here. Completion stores the new selection, moves the push subscription from the
 * current app language's topic to the new one, and hands over to MigrateNotesIfNeededState. Each
 * error shows a dialog whose retry applies a fresh instance of this state.
 */
package com.lanrifen.features.settings.version.state

import com.google.firebase.messaging.FirebaseMessaging
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.downloads.DownloadFinishedListener
import com.lanrifen.features.downloads.DownloadLawListener
import com.lanrifen.features.downloads.DownloadLawsService
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.util.permission.Permission
import com.lanrifen.util.permission.PermissionRequest

class DownloadWithChangeVersionState(private val lawVersion: LawVersion, private val lawLanguage: LawLanguage) :
    AbstractVersionSettingsActivityState(),
    DownloadLawListener,
    DownloadFinishedListener {

    /**
     * Stays null when the language is already downloaded, so the resume and pause hooks then do
     * nothing.
     */
    private var mDownloadLawsService: DownloadLawsService? = null

    private val versionsDao = IFABApp.daggerComponent.database.lawVersionDao()
    private val languageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    override fun onAppliedState(stateContext: VersionSettingsActivity) {
        super.onAppliedState(stateContext)

        // An already downloaded language skips the service and the permission request and goes
        // directly to the version switch.
        if (!lawLanguage.isDownloaded()) {
            downloadVersionWithLanguages()
        } else {
            onDownloadedFinished(lawLanguage)
        }
    }

    private fun downloadVersionWithLanguages() {
        // This state is passed both as the service's constructor listener and as the callback for
        // downloadByLanguage.
        mDownloadLawsService = DownloadLawsService(stateContext, this)

        // The download starts whether or not the permission is granted
        val permissionRequest = PermissionRequest.Builder(325, Permission.WRITE_FILE)
            .onGranted { mDownloadLawsService?.downloadByLanguage(lawLanguage, this) }
            .onDenied { mDownloadLawsService?.downloadByLanguage(lawLanguage, this) }
            .build()

        IFABApp.daggerComponent.permissionsUtil.checkPermission(stateContext, permissionRequest)
    }


    /**
     * Retry builds a new state with the language the service reported and the same target version.
     * The two error handlers below retry the same way.
     */
    override fun onNetworkConnectionError(language: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.error_msg_you_need_to_turn_on_the_internet)
            .withPositiveBtn(R.string.btn_retry) { stateContext.setState(DownloadWithChangeVersionState(lawVersion, language)) }
            .show()
    }

    override fun onErrorDownloading(language: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.error_msg_language_can_not_download)
            .withPositiveBtn(R.string.btn_retry) { stateContext.setState(DownloadWithChangeVersionState(lawVersion, language)) }
            .show()
    }

    override fun onNotEnoughStorageSpace(language: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_alert)
            .withBody(R.string.error_msg_not_enough_storage_space)
            .withPositiveBtn(R.string.btn_retry) { stateContext.setState(DownloadWithChangeVersionState(lawVersion, language)) }
            .show()
    }

    /**
     * Also called directly from onAppliedState when no download was needed.
     */
    override fun onDownloadedFinished(language: LawLanguage) {
        changeLawVersion(lawVersion, language)
    }

    override fun onUpdateDownloadingProgress(language: LawLanguage, progress: Int) {
        stateContext.ifabGlobalHorizontalProgressView
            ?.updateProgress(stateContext.getString(R.string.message_downloading_season_please_wait), R.drawable.ic_dialog_download, progress)
    }

    private fun changeLawVersion(newLawVersion: LawVersion, language: LawLanguage) {
        // The version is marked selected first, and the language is then selected under that
        // version's id.
        versionsDao.updateSelectedVersion(newLawVersion.id)
        languageDao.updateSelectedLanguage(newLawVersion.id, language.code)

        // currentAppLanguage was read when the activity was created, so this leaves the topic of
        // the language that was active before the switch.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(stateContext.currentAppLanguage.providePushTopic())
        FirebaseMessaging.getInstance().subscribeToTopic(language.providePushTopic())

        stateContext.setState(MigrateNotesIfNeededState(lawVersion))
    }

    override fun onDismissProgressView(language: LawLanguage) {
        stateContext.ifabGlobalHorizontalProgressView
            ?.hide()
    }

    /**
     * Reattaches this state so that progress and error callbacks reach it again once the activity
     * comes back.
     */
    override fun onActivityResumed() {
        mDownloadLawsService?.downloadLawListener = this
    }

    /**
     * Clearing the listener means download callbacks are not delivered to this state while the
     * activity is paused.
     */
    override fun onActivityPaused() {
        mDownloadLawsService?.downloadLawListener = null
    }
}
