/*
 * Shows the home screen. When its view is created it turns on the options menu and applies
 * SetupViewsState, passing the Q&A visibility read at construction; that state wires the screen's
 * buttons. The toolbar shows the logo and the home menu, whose search, favorites and notes items
 * open other screens. Each resume may also launch the feedback form, depending on a stored flag.
 */
package com.lanrifen.features.home

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentHomeBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.features.favorite.folders.FavoriteFoldersFragment
import com.lanrifen.features.feedback.FeedbackFormActivity
import com.lanrifen.features.home.state.AbstractHomeFragmentState
import com.lanrifen.features.home.state.SetupViewsState
import com.lanrifen.features.notes.list.NotesFragment
import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.infrastructure.fragment.FragmentTransition
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class HomeFragment : IFabStateableFragment<AbstractHomeFragmentState, HomeFragment, FragmentHomeBinding, FragmentNoTemplateBinding>() {

    /**
     * Both values are read once, when the fragment instance is constructed, so a later change to
     * the language or the Q&A setting is only seen by a new instance.
     */
    val currentLang: LawLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
    val isQaVisible: Boolean = HawkManager.qaSectionVisible

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        setState(SetupViewsState(isQaVisible))
    }

    override fun onResume() {
        super.onResume()

        // This is checked on every resume, so the form opens again each time the stored flag is
        // still true.
        if (HawkManager.shouldShowFeedback) {
            startActivity(FeedbackFormActivity.intent(requireContext()))
        }

        refreshQaSectionVisibility()
    }

    private fun refreshQaSectionVisibility(): Boolean {
        return isQaVisible
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showLogo()
        toolbar.optionsMenu = R.menu.menu_home
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_search -> {
                startActivity(LawSearchActivity.intent(requireContext()))
                return true
            }
            R.id.action_fav -> {
                // Favorites and notes are added with addTopBackStack = false and a fade. Returning
                // true marks the item as handled, while any other id falls through to super.
                provideActivity().addFragment(FavoriteFoldersFragment::class.java, addTopBackStack = false, transition = FragmentTransition.FADE)
                return true
            }
            R.id.action_notes -> {
                provideActivity().addFragment(NotesFragment::class.java, addTopBackStack = false, transition = FragmentTransition.FADE)
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
