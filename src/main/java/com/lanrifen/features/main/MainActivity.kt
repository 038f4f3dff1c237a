/*
 * Hosts the bottom-navigation main screen and drives it by passing AbstractMainActivityState
 * objects to setState. On create it prepares the menu for the screen named in the intent,
 * defaulting to HOME, then requests notification permission. Every resume fetches the latest law
 * version. Badge and navigation-bar refreshes and menu selection are open to callers. Back on an
 * empty fragment back stack returns to the home tab before the screen exits.
 */
package com.lanrifen.features.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lanrifen.R
import com.lanrifen.databinding.ActivityNoContentBinding
import com.lanrifen.databinding.TemplateBottomNavActivityBinding
import com.lanrifen.features.main.domain.PreselectedScreen
import com.lanrifen.features.main.state.FetchLastLawVersionState
import com.lanrifen.features.main.state.PrepareMainMenuState
import com.lanrifen.features.main.state.RefreshNavigationBadgesState
import com.lanrifen.features.main.state.RefreshNavigationBarState
import com.lanrifen.features.main.state.RequestNotificationPermissionState
import com.lanrifen.infrastructure.activity.IFabStateableActivity
import com.lanrifen.infrastructure.extension.ViewExtensions
import com.lanrifen.features.main.state.AbstractMainActivityState

class MainActivity : IFabStateableActivity<AbstractMainActivityState, MainActivity, ActivityNoContentBinding, TemplateBottomNavActivityBinding>() {

    companion object {
        const val EXTRA_PRESELECTED_SCREEN = "MainActivity:EXTRA_PRESELECTED_SCREEN"

        fun intent(context: Context, preselectedScreen: PreselectedScreen = PreselectedScreen.HOME): Intent {
            val intent = Intent(context, MainActivity::class.java)
            // An enum value goes in as a Serializable extra and is read back with
            // getSerializableExtra in onCreate.
            intent.putExtra(EXTRA_PRESELECTED_SCREEN, preselectedScreen)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preselectedScreenFromIntent = intent.getSerializableExtra(EXTRA_PRESELECTED_SCREEN) as PreselectedScreen?
        intent.putExtra(EXTRA_PRESELECTED_SCREEN, PreselectedScreen.HOME)

        setState(PrepareMainMenuState(preselectedScreenFromIntent ?: PreselectedScreen.HOME))

        setState(RequestNotificationPermissionState())
    }

    fun showDim(show: Boolean) {
        ViewExtensions.setVisible(templateBinding.ifabDim, show)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, including the first one after onCreate.
        setState(FetchLastLawVersionState())
    }

    fun refreshBadges() {
        setState(RefreshNavigationBadgesState())
    }

    fun refreshNavigationBar() {
        setState(RefreshNavigationBarState())
    }

    fun selectedMenuItem(itemId: Int, dispatchAction: Boolean) {
        templateBinding.ifabBottomNavigationMenu.setItemSelected(itemId, dispatchAction)
    }

    override fun onBackPressed() {
        // Override the back exit.
        val backStackEntryCount = supportFragmentManager.backStackEntryCount
        // Example: on another tab with no fragments stacked, back selects home with dispatchAction
        // true; a second back on home reaches super and leaves.
        if (backStackEntryCount == 0 && templateBinding.ifabBottomNavigationMenu.selectedItemId != R.id.bottomNavHome) {
            selectedMenuItem(R.id.bottomNavHome, true)
        } else {
            super.onBackPressed()
        }
    }
}
