/*
 * Shows the "more" screen's list of four menu entries and routes a tap on each to its own screen.
 * Once the view exists, the adapter is attached and the list is built from the current language
 * state. Taps come back through onMoreItemClicked, because the fragment passes itself to the
 * adapter as the listener. Settings and the version picker are opened so that their result returns
 * here, and onActivityResult then rebuilds the list so the badge and season value stay current.
 */
package com.lanrifen.features.more

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentMoreBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.features.about.AboutFragment
import com.lanrifen.features.contact.ContactFragment
import com.lanrifen.features.more.domain.MoreMenuItem
import com.lanrifen.features.more.ui.MoreMenuAdapter
import com.lanrifen.features.more.ui.MoreMenuItemClickedListener
import com.lanrifen.features.settings.menu.SettingsMenuFragment
import com.lanrifen.features.settings.version.VersionSettingsActivity
import com.lanrifen.infrastructure.C
import com.lanrifen.infrastructure.fragment.IFabFragment
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.ui.list.IFabItemDivider

class MoreMenuFragment : IFabFragment<MoreMenuFragment, FragmentMoreBinding, FragmentNoTemplateBinding>(),
    MoreMenuItemClickedListener {

    companion object {
        fun intent(context: Context): Intent {
            return Intent(context, MoreMenuFragment::class.java)
        }
    }

    /**
     * Created along with the fragment, with the fragment itself as click listener, so it already
     * exists when setupViews attaches it to the list.
     */
    private val menuAdapter = MoreMenuAdapter(this)

    override fun onViewCreatedInner(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        setupViews()
        // Runs after setupViews so the adapter is attached before it receives its items.
        refreshMenu()
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.hideNavigationAction()
        toolbar.setTitle(R.string.title_more)
    }

    private fun setupViews() {
        contentBinding.moreMenuRecyclerView.adapter = menuAdapter
        contentBinding.moreMenuRecyclerView.addItemDecoration(IFabItemDivider().withDrawAfterLastItem())
    }

    private fun refreshMenu() {
        val language = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
        // The list order is the display order. apply changes the shared enum constants themselves,
        // so the badge flag and season value stay on the singletons until the next refresh; for
        // example, when isAvailableUpdate() returns true, SETTINGS keeps showBadge = true for
        // every later reader.
        listOf(
            MoreMenuItem.ABOUT,
            MoreMenuItem.CONTACT,
            MoreMenuItem.SETTINGS.apply { showBadge = language.isAvailableUpdate() },
            MoreMenuItem.SEASON.apply { value = language.versionYear }
        )
            .let { menuAdapter.refresh(it) }
    }

    // RC_SETTINGS is the target request code handed to the settings fragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RC_SETTINGS must match the target request code given to the settings fragment below;
        // super is skipped and the menu rebuilt so badge and season reflect changes made there.
        if (requestCode == C.Integer.RC_SETTINGS || requestCode == C.RequestCode.RC_VERSION_PICKER) {
            refreshMenu()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onMoreItemClicked(menuItem: MoreMenuItem) {
        when (menuItem) {
            // About and Contact are added with no result wiring, so coming back from them does not
            // rebuild the list.
            MoreMenuItem.ABOUT -> provideActivity().addFragment(AboutFragment::class.java)
            MoreMenuItem.CONTACT -> provideActivity().addFragment(ContactFragment::class.java)
            // RC_VERSION_PICKER is handled in onActivityResult, which rebuilds the menu.
            MoreMenuItem.SEASON -> startActivityForResult(VersionSettingsActivity.intent(requireContext()), C.RequestCode.RC_VERSION_PICKER)
            // setTargetFragment is applied to whatever addFragment returns, so the settings screen
            // reports back under RC_SETTINGS, which onActivityResult matches to rebuild the list.
            MoreMenuItem.SETTINGS -> provideActivity()
                    .addFragment(SettingsMenuFragment::class.java)
                    .apply { setTargetFragment(this@MoreMenuFragment, C.Integer.RC_SETTINGS) }
            else -> throw IllegalStateException("please specify resolver for")
        }
    }
}
