/*
 * Callback through which the adapter reports which menu entry was tapped.
 */
package com.lanrifen.features.more.ui

import com.lanrifen.features.more.domain.MoreMenuItem

interface MoreMenuItemClickedListener {
    fun onMoreItemClicked(menuItem: MoreMenuItem)
}
