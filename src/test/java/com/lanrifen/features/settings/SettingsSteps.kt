package com.lanrifen.features.settings

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.AppDriver
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.more.MoreMenuFragment
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.features.settings.menu.SettingsMenuFragment
import com.lanrifen.ui.list.BaseRecycleAdapter
import org.robolectric.shadows.ShadowDialog

// Steps of the tests that reach screens as a user does: list rows, shown fragments, bottom dialogs.

fun AppTest.row(list: RecyclerView, index: Int): View {
    list.scrollToPosition(index)
    idleUntil { list.findViewHolderForAdapterPosition(index) != null }
    return list.findViewHolderForAdapterPosition(index)!!.itemView
}

fun AppTest.row(list: RecyclerView, match: (Any) -> Boolean) =
    row(list, (list.adapter as BaseRecycleAdapter).items.indexOfFirst(match))

inline fun <reified T : Fragment> AppTest.shown(activity: FragmentActivity): T {
    var found: T? = null
    idleUntil {
        found = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull()
        found?.view != null
    }
    return found!!
}

/** More tab -> Settings. */
fun AppTest.openSettings(main: MainActivity): SettingsMenuFragment {
    main.selectedMenuItem(R.id.bottomNavMore, true)
    val more = shown<MoreMenuFragment>(main)
    row(more.contentBinding.moreMenuRecyclerView) { it == MoreMenuItem.SETTINGS }.performClick()
    return shown(main)
}

/** Taps the settings row and returns the screen it opens. */
fun AppTest.openSetting(settings: SettingsMenuFragment, match: (Any) -> Boolean): Activity {
    row(settings.contentBinding.settingsMenuRecyclerView, match).performClick()
    return AppDriver.followTo(5_000)
}

fun AppTest.dialogText(): String {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    return AppDriver.texts(ShadowDialog.getLatestDialog().window!!.decorView)
}

fun AppTest.pressDialog(button: Int = R.id.genericDialogPositiveBtn) {
    idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    ShadowDialog.getLatestDialog().findViewById<TextView>(button).performClick()
}
