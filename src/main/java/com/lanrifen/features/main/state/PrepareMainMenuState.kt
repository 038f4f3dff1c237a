/*
 * Sets up MainActivity's bottom chip navigation bar: the state registers itself as the item
 * listener, refreshes the bar, then opens the starting screen chosen by preselectedScreen. Every
 * later tap clears the whole fragment back stack and switches to that tab's fragment with a fade.
 * Because this state object stays registered as the listener, its stateContext handles every tap
 * after it has been applied.
 */
package com.lanrifen.features.main.state

import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.lanrifen.R
import com.lanrifen.features.home.HomeFragment
import com.lanrifen.features.law.changelog.LawChangesFragment
import com.lanrifen.features.law.qa.questions.QuestionsFragment
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.main.domain.PreselectedScreen
import com.lanrifen.features.more.MoreMenuFragment
import com.lanrifen.features.settings.menu.SettingsMenuFragment
import com.lanrifen.infrastructure.fragment.FragmentTransition
import com.lanrifen.ui.chipnavigation.ChipNavigationBar

class PrepareMainMenuState(
    private val preselectedScreen: PreselectedScreen,
) : AbstractMainActivityState(), ChipNavigationBar.OnItemSelectedListener {
    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        setupNavigationBar()
    }

    private fun setupNavigationBar() {
        val bottomNavigation = stateContext.templateBinding.ifabBottomNavigationMenu
        bottomNavigation.setOnItemSelectedListener(this)
        // The bar is refreshed before the preselection below, so the starting item is selected on
        // the refreshed bar.
        stateContext.refreshNavigationBar()

        preselectedScreen()
    }

    private fun preselectedScreen() {
        when (preselectedScreen) {
            PreselectedScreen.SETTINGS -> {
                // SETTINGS marks the More tab, switches to MoreMenuFragment and then adds
                // SettingsMenuFragment on top, so the settings menu is layered over the More menu.
                stateContext.templateBinding.ifabBottomNavigationMenu
                    .setItemSelected(R.id.bottomNavMore, false)
                stateContext.switchFragment(
                    MoreMenuFragment::class.java,
                    transition = FragmentTransition.PRESELECTED_FADE,
                )

                stateContext.addFragment(
                    SettingsMenuFragment::class.java,
                    transition = FragmentTransition.PRESELECTED_FROM_BOTTOM
                )
            }
            else -> {
                // The only other value, HOME, marks the Home tab and opens HomeFragment.
                stateContext.templateBinding.ifabBottomNavigationMenu
                    .setItemSelected(R.id.bottomNavHome, false)

                stateContext.switchFragment(
                    HomeFragment::class.java,
                    transition = FragmentTransition.PRESELECTED_FADE
                )
            }
        }
    }

    override fun onItemSelected(itemId: Int) {
        // Ids without a branch here are ignored.
        when (itemId) {
            R.id.bottomNavHome -> {
                goToHome()
            }

            R.id.bottomNavMore -> {
                goToMore()
            }

            R.id.bottomNavQuestionsAndAnswers -> {
                goToQuestionsAndAnswers()
            }

            R.id.bottomNavChanges -> {
                goToLawChanges()
            }

            else -> Unit
        }
    }

    private fun goToHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry at once, so added
        // fragments such as SettingsMenuFragment are gone before the tab fragment is switched in.
        stateContext.supportFragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
        stateContext.switchFragment(
            HomeFragment::class.java,
            transition = FragmentTransition.FADE,
        )
    }

    private fun goToLawChanges() {
        // Each tab handler repeats the same back-stack clearing before switching.
        stateContext.supportFragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
        stateContext.switchFragment(
            LawChangesFragment::class.java,
            transition = FragmentTransition.FADE,
        )
    }

    private fun goToQuestionsAndAnswers() {
        stateContext.supportFragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
        stateContext.switchFragment(
            QuestionsFragment::class.java,
            transition = FragmentTransition.FADE,
        )
    }

    private fun goToMore() {
        stateContext.supportFragmentManager.popBackStackImmediate(null, POP_BACK_STACK_INCLUSIVE)
        stateContext.switchFragment(
            MoreMenuFragment::class.java,
            transition = FragmentTransition.FADE,
        )
    }
}
