/*
 * Each entry wraps a dialog constructor that takes a Context. showDialog builds a new dialog and
 * shows it on every call. showOnlyOnce first asks HawkManager whether the hint is still due,
 * records it as shown, and only then builds the dialog, so a later call skips it once it is
 * marked.
 */
package com.lanrifen.domain

import android.app.Dialog
import android.content.Context
import com.lanrifen.ui.dialog.OnbordingChapterAimDialog
import com.lanrifen.ui.dialog.OnbordingEmptyNotesDialog
import com.lanrifen.ui.dialog.OnbordingFavDialog
import com.lanrifen.ui.dialog.OnbordingLawChangesDialog
import com.lanrifen.ui.dialog.OnbordingLawUpdateDialog
import com.lanrifen.ui.dialog.OnbordingNewVersionDialog
import com.lanrifen.ui.dialog.OnbordingReaderDialog
import com.lanrifen.ui.dialog.OnbordingSliderNavigationDialog
import com.lanrifen.util.HawkManager

/**
 * Onboarding hints; each entry opens its dialog. Shown entries are remembered in HawkManager.
 */
enum class IFabOnbording(private val createDialog: (Context) -> Dialog) {
    /**
     * Each constructor reference must fit (Context) -> Dialog, so a new entry needs a dialog class
     * whose constructor takes only a Context.
     */
    FAVORITES(::OnbordingFavDialog),
    NEW_LAW_VERSION(::OnbordingNewVersionDialog),
    LAW_LANGUAGE_UPDATE(::OnbordingLawUpdateDialog),
    LAW_READER(::OnbordingReaderDialog),
    EMPTY_NOTES(::OnbordingEmptyNotesDialog),
    READER_CHAPTER_AIM(::OnbordingChapterAimDialog),
    READER_SLIDER_NAVIGATION(::OnbordingSliderNavigationDialog),
    LAW_CHANGES(::OnbordingLawChangesDialog);

    /**
     * Builds and shows a new dialog and leaves the stored shown flag untouched.
     */
    fun showDialog(context: Context) {
        createDialog(context).show()
    }

    fun showOnlyOnce(context: Context) {
        if (HawkManager.shouldShowOnbording(this)) {
            // The mark is stored before the dialog is built, so a dialog that throws while
            // building or showing still counts as shown.
            HawkManager.markOnbordingAsShown(this)
            showDialog(context)
        }
    }
}
