package com.lanrifen

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.AppDriver
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.more.MoreMenuFragment
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.features.settings.menu.SettingsMenuFragment
import com.lanrifen.model.LawNote
import com.lanrifen.model.NoteType
import com.lanrifen.ui.list.BaseRecycleAdapter
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

// Steps of the tests that reach screens as a user does: shown fragments, list rows, bottom dialogs.

/** The last fragment of type [T] in [activity], once its view is made. */
inline fun <reified T : Fragment> AppTest.shown(activity: FragmentActivity): T {
    var found: T? = null
    idleUntil {
        found = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        found?.view != null
    }
    return found!!
}

fun AppTest.row(list: RecyclerView, index: Int): View {
    list.scrollToPosition(index)
    idleUntil { list.findViewHolderForAdapterPosition(index) != null }
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}

fun AppTest.row(list: RecyclerView, match: (Any) -> Boolean) =
    row(list, (list.adapter as BaseRecycleAdapter).items.indexOfFirst(match))

/** Texts of the list's rows, in adapter order, as the user sees them. */
fun AppTest.rowTexts(list: RecyclerView) = (0 until list.adapter!!.itemCount).map { AppDriver.texts(row(list, it)).trim() }

/** All shown texts of the open dialog. */
fun AppTest.dialogText(): String {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView)
}

fun AppTest.pressDialog(button: Int = R.id.genericDialogPositiveBtn) {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<TextView>(button).performClick()
}

/** More tab -> [item]. */
fun AppTest.openMore(main: MainActivity, item: MoreMenuItem) {
    main.selectedMenuItem(R.id.bottomNavMore, true)
    row(shown<MoreMenuFragment>(main).contentBinding.moreMenuRecyclerView) { it == item }.performClick()
}

fun AppTest.openSettings(main: MainActivity): SettingsMenuFragment {
    openMore(main, MoreMenuItem.SETTINGS)
    return shown(main)
}

/** Taps the settings row and returns the screen it opens. */
fun AppTest.openSetting(settings: SettingsMenuFragment, match: (Any) -> Boolean): Activity {
    row(settings.contentBinding.settingsMenuRecyclerView, match).performClick()
    return AppDriver.followTo(5_000)
}

/** Home's menu → Notes. */
fun AppTest.openNotes(main: MainActivity): NotesFragment {
    shown<HomeFragment>(main).onOptionsItemSelected(RoboMenuItem(R.id.action_notes))
    return shown(main)
}

/** The user answers the storage permission request with "deny"; a download runs either way. */
fun Activity.denyStorage() = onRequestPermissionsResult(325, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    intArrayOf(PackageManager.PERMISSION_DENIED))

/** A comment note as the reader's note editor stores it, on (chapter, category) of the current language. */
fun storeNote(id: Long, chapter: Long, category: Long, comment: String) {
    val lang = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
    IFABApp.daggerComponent.database.lawNotesDao().persist(LawNote(id, lang.code, NoteType.COMMENT, comment,
            4, 9, "field", "The ", " is", lang.lawVersionId, category, chapter))
}
