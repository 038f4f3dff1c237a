/*
 * Decides whether notes from the highest-numbered stored law version should be copied to a newly
 * chosen version, then restarts the app. The user is asked only when the new version number is
 * higher and the old version has at least one note. Answering yes clones the notes on the io
 * scheduler and restarts on the main thread. Both the copy path and the skip path call
 * updateSyncNoteStatus for the new version number before MainActivity is relaunched.
 */
package com.lanrifen.features.settings.version.state

import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MigrateNotesIfNeededState(private val newLawVersion: LawVersion)
    : AbstractVersionSettingsActivityState() {

    private val versionsDao = IFABApp.daggerComponent.database.lawVersionDao()
    private val noteDao = IFABApp.daggerComponent.database.lawNotesDao()

    override fun onAppliedState(stateContext: VersionSettingsActivity) {
        super.onAppliedState(stateContext)

        // maxBy returns null when no versions are stored, which skips the dialog. Example: stored
        // versions 3 and 5 with notes on 5; choosing 6 asks, while choosing 5 or lower does not.
        val latestDownloadedVersion = versionsDao.findAllSync().maxBy { it.version }
        if (latestDownloadedVersion != null
                && newLawVersion.version > latestDownloadedVersion.version
                && noteDao.countNotesByLawVersion(latestDownloadedVersion.id) > 0) {
            showCopyNotesDialog(latestDownloadedVersion, newLawVersion)
        } else {
            changeVersionWithoutMigration(newLawVersion)
        }
    }

    private fun showCopyNotesDialog(oldLawVersion: LawVersion,
                                    newLawVersion: LawVersion) {
        GenericBottomDialog(stateContext)
                .withIcon(R.drawable.ic_dialog_law)
                .withBody(R.string.message_do_you_want_migrate_notes)
                .withNegativeBtn(R.string.btn_no) { changeVersionWithoutMigration(newLawVersion) }
                .withPositiveBtn(R.string.btn_yes) { migrateNotes(oldLawVersion, newLawVersion) }
                .show()
    }

    private fun migrateNotes(fromLawVersion: LawVersion,
                             toLawVersion: LawVersion) {
        // If the activity is destroyed before the copy finishes, the subscription is disposed and
        // the restart is not delivered.
        Observable.fromCallable { cloneNotesForNewVersion(fromLawVersion, toLawVersion) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribe { restartApp() }
    }

    private fun cloneNotesForNewVersion(oldLawVersion: LawVersion, newLawVersion: LawVersion) {
        // Each old note is cloned for the new version; the old notes are not deleted.
        val oldNotes = noteDao.findAllByLawVersion(oldLawVersion.id)
        val newVersionNotes = oldNotes.map { it.cloneForNewLawVersion(newLawVersion) }
        noteDao.persistNotes(newVersionNotes)

        // Runs only after the cloned notes are persisted, in the same background call.
        versionsDao.updateSyncNoteStatus(newLawVersion.version)
    }

    private fun changeVersionWithoutMigration(newLawVersion: LawVersion) {
        // Also runs when no notes are copied, so both branches mark the new version the same way
        // before restarting.
        versionsDao.updateSyncNoteStatus(newLawVersion.version)
        restartApp()
    }

    private fun restartApp() {
        val intent = MainActivity.intent(stateContext)
        // These flags clear the current task, so MainActivity becomes the root of a new task and
        // the settings screen leaves the back stack.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        stateContext.startActivity(intent)
    }

}
