/*
 * Chooses the bottom navigation menu from HawkManager's qaSectionVisible flag, either the menu
 * with a Q&A tab or the one without, then moves on to RefreshNavigationBadgesState. The menu is
 * replaced only when the wanted resource differs from the current one, so repeated runs leave the
 * bar untouched.
 */
package com.lanrifen.features.main.state

import com.lanrifen.R
import com.lanrifen.features.main.MainActivity
import com.lanrifen.util.HawkManager

class RefreshNavigationBarState : AbstractMainActivityState() {
    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        refreshNavigationBarItems()
        stateContext.setState(RefreshNavigationBadgesState())
    }

    private fun refreshNavigationBarItems() {
        // Read before any menu swap, then passed to selectedMenuItem after the swap to select the
        // same item id again.
        val selectedMenuItem = stateContext.templateBinding.ifabBottomNavigationMenu.getSelectedItemId()
        if (HawkManager.qaSectionVisible) {
            if (stateContext.templateBinding.ifabBottomNavigationMenu.getMenuRes() != R.menu.main_home_bottom_nav) {
                stateContext.templateBinding.ifabBottomNavigationMenu
                    .setMenuResource(R.menu.main_home_bottom_nav)
                stateContext.selectedMenuItem(selectedMenuItem, false)
            }
        } else {
            if (stateContext.templateBinding.ifabBottomNavigationMenu.getMenuRes() != R.menu.main_home_bottom_nav_without_qa) {
                stateContext.templateBinding.ifabBottomNavigationMenu
                    .setMenuResource(R.menu.main_home_bottom_nav_without_qa)
                stateContext.selectedMenuItem(selectedMenuItem, false)
            }
        }
    }
}
