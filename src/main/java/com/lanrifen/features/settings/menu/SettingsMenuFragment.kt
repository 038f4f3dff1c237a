/*
 * Shows the settings list: on each resume it reads the current language, appearance and reader
 * text size from the app state utility, writes them into the shared menu enum entries and hands
 * the list to SettingsMenuAdapter. Row taps come back through SettingsItemClickedListener and
 * start picker activities for a result. Each result code then refreshes the list or tells
 * MainActivity to update its badges or navigation bar.
 */
package com.lanrifen.features.settings.menu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.databinding.FragmentSettingsBinding
import com.lanrifen.features.main.MainActivity
import com.lanrifen.features.main.domain.PreselectedScreen
import com.lanrifen.features.settings.appearance.AppearanceSettingsActivity
import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem
import com.lanrifen.features.settings.menu.domain.SettingsTextSize
import com.lanrifen.features.settings.menu.ui.SettingsItemClickedListener
import com.lanrifen.features.settings.menu.ui.SettingsMenuAdapter
import com.lanrifen.features.settings.qa.QASettingsActivity
import com.lanrifen.infrastructure.fragment.IFabFragment
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.lanrifen.ui.list.IFabItemDivider

class SettingsMenuFragment : IFabFragment<SettingsMenuFragment, FragmentSettingsBinding,
        FragmentNoTemplateBinding>(),
        SettingsItemClickedListener {

    /**
     * Built with the fragment itself as listener, so row taps arrive in onSettingsItemClicked.
     */
    private val menuAdapter = SettingsMenuAdapter(this)

    override fun onViewCreatedInner(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Only attaches the adapter; the rows are filled in onResume, which runs after this.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding here picks up any setting changed in a picker activity once the user returns.
        refreshSettingsMenu()
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_settings)
    }

    private fun setupViews() {
        with(contentBinding.settingsMenuRecyclerView) {
            adapter = menuAdapter
            addItemDecoration(IFabItemDivider())
        }
    }

    override fun onSettingsItemClicked(view: View, menuItem: SettingsMenuItem) {
        when (menuItem) {

            SettingsMenuItem.APP_LANGUAGE -> openLanguagePicker(view)

            // Dark and light are two entries for the same setting, so both open one picker.
            SettingsMenuItem.APPEARANCE_DARK,
            SettingsMenuItem.APPEARANCE_LIGHT -> openAppearancePicker(view)

            SettingsMenuItem.VIDEO -> openVideoModePicker(view)

            SettingsMenuItem.QA -> openQASettings(view)

            else -> {
            }
        }
    }

    /**
     * Builds four rows in a fixed order: language, the appearance entry chosen by the current
     * appearance (dark or light), QA, then the text-size slider. apply changes the enum entry
     * itself and returns it, so the values set here stay on that single instance until the next
     * refresh.
     */
    private fun refreshSettingsMenu() {
        val appStateUtil = IFABApp.daggerComponent.appStateUtil
        val currentLang = appStateUtil.provideCurrentLang()
        val currentAppearance = appStateUtil.provideCurrentAppearance()
        val currentReaderTextSize = appStateUtil.provideReaderTextSize()

        val menuItems = listOf(
                SettingsMenuItem.APP_LANGUAGE.apply {
                    value = currentLang.name
                    // The language row shows a badge when the current language reports an
                    // available update.
                    showBadge = currentLang.isAvailableUpdate()
                },
                currentAppearance.settingsMenuItem.apply {
                    value = getString(currentAppearance.nameLabel)
                },
                SettingsMenuItem.QA,
                SettingsTextSize(currentReaderTextSize)
        )
        menuAdapter.refresh(menuItems)
    }

    private fun openQASettings(view: View) {
        startActivityForResult(
                QASettingsActivity.intent(view.context),
                REQUEST_QA_SETTINGS
        )
    }

    private fun openLanguagePicker(view: View) {
        startActivityForResult(
                LanguageSettingsActivity.intent(view.context),
                REQUEST_LANGUAGE_PICKER
        )
    }

    private fun openAppearancePicker(view: View) {
        startActivityForResult(
                AppearanceSettingsActivity.intent(view.context),
                REQUEST_APPEARANCE_PICKER
        )
    }

    private fun openVideoModePicker(view: View) {
    }

    /**
     * The language and QA branches act whatever the resultCode is; any other code, including the
     * appearance picker's, goes to the superclass.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_LANGUAGE_PICKER -> {
                refreshSettingsMenu()
                (activity as? MainActivity)?.refreshBadges()
                // Passes a language change on to the fragment that set this one as its target,
                // always as RESULT_OK with no data and under that fragment's own request code.
                targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, null)
            }
            REQUEST_QA_SETTINGS -> {
                (activity as? MainActivity)?.refreshNavigationBar()
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    companion object {

        /**
         * Distinct codes let onActivityResult tell which picker returned.
         */
        private const val REQUEST_LANGUAGE_PICKER = 111
        private const val REQUEST_APPEARANCE_PICKER = 112
        private const val REQUEST_QA_SETTINGS = 113

        /**
         * Settings has no activity of its own, so this opens MainActivity with the settings screen
         * preselected.
         */
        fun intent(context: Context) = MainActivity.intent(context, PreselectedScreen.SETTINGS)
    }
}
