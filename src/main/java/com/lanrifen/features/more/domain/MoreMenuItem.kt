/*
 * Fixed menu entries, each pairing an icon resource with a label resource and usable as a
 * ListItem.
 */
package com.lanrifen.features.more.domain

import com.lanrifen.R
import com.lanrifen.ui.list.ListItem

enum class MoreMenuItem(val icon: Int, val text: Int) : ListItem {
    ABOUT(R.drawable.ic_menu_downloads, R.string.title_overview),
    CONTACT(R.drawable.ic_menu_contact, R.string.title_contact),
    SETTINGS(R.drawable.ic_menu_settings, R.string.title_settings),
    SEASON(R.drawable.ic_menu_seasons, R.string.title_season);

    /**
     * Per-constant mutable state, so every holder of the enum sees the same value; refreshMenu
     * sets it before each refresh.
     */
    var showBadge: Boolean = false
    /**
     * A non-null value makes the adapter show this text in place of the arrow.
     */
    var value: String? = null
}
