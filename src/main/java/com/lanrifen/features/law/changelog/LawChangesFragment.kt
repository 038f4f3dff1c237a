/*
 * Shows the law changelog for the current language. When the view is created it places the chapter
 * sidebar by text direction, applies LoadLocalLawChangelogState with the language's law version id
 * and code, and records the screen as visited. The toolbar carries a title with the version year
 * and a search action.
 */
package com.lanrifen.features.law.changelog

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentLawChangelogsBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.domain.IFabHomeScreens
import com.lanrifen.features.law.changelog.state.AbstractLawChangelogsFragmentState
import com.lanrifen.features.law.changelog.state.LoadLocalLawChangelogState
import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.infrastructure.fragment.IFabStateableFragment
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.util.HawkManager

class LawChangesFragment : IFabStateableFragment<AbstractLawChangelogsFragmentState, LawChangesFragment, FragmentLawChangelogsBinding, FragmentNoTemplateBinding>() {

    private val currentLang = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    override fun onViewCreatedInner(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)

        initSideBarPosition(view.context)

        val lawLangCode = currentLang.code
        val lawVersionsId = currentLang.lawVersionId
        setState(LoadLocalLawChangelogState(lawVersionsId, lawLangCode))

        HawkManager.addVisitedScreen(IFabHomeScreens.LAW_CHANGES)
    }

    private fun initSideBarPosition(context: Context) {
        // Position 1 is used for right-to-left locales and 0 otherwise.
        contentBinding.lawChaptersSidebarView.setPosition(
            if (LocaleHelper.isRTL(context)) 1 else 0
        )
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.hideNavigationAction()
        // Replaces the {VERSION_YEAR} placeholder in the title string with the current language's
        // versionYear.
        toolbar.setTitle(getString(R.string.title_changelog).replace("{VERSION_YEAR}", currentLang.versionYear))
        toolbar.optionsMenu = R.menu.menu_search
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the search item is handled here; it opens LawSearchActivity and consumes the event.
        if (item.itemId == R.id.action_search) {
            val intent = LawSearchActivity.intent(requireContext())
            startActivity(intent)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Gives analytics a string resource id, not the text itself.
     */
    override fun provideScreenNameForAnalytics(): Int = R.string.analytics_screen_law_changes

}
