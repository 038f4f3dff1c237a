/*
 * Wires the language settings screen, then hands control to other states. When applied, it fills
 * the header, attaches the language adapter, hooks pull-to-refresh and the submit button, and
 * registers itself as the adapter's click listener. It then switches straight to a fetch state.
 * User actions each move the activity to a new state: remove goes directly, while download, update
 * and change-language first ask for confirmation in a bottom dialog.
 */
package com.lanrifen.features.settings.language.state

import com.lanrifen.R
import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.features.settings.language.ui.LanguageClickedListener
import com.lanrifen.model.LawLanguage
import com.lanrifen.ui.dialog.GenericBottomDialog
import com.lanrifen.util.spannable.SpannableUtil
import com.jakewharton.rxbinding.view.RxView

import java.util.concurrent.TimeUnit

class SetupViewsState : AbstractLanguageSettingsFragmentState(), LanguageClickedListener {

    override fun onAppliedState(stateContext: LanguageSettingsActivity) {
        super.onAppliedState(stateContext)
        // Views and the adapter listener are wired before the state is replaced, so they stay
        // attached to this instance after the switch.
        setupViews()
        refreshLanguages()
    }

    private fun setupViews() {
        val message: CharSequence =
            SpannableUtil.createClickableText(stateContext, R.string.message_choose_language, R.color.ifab_text_message)
        stateContext.contentBinding.lawLanguageHeaderTv.text = message
        stateContext.contentBinding.lawLanguageRecyclerView.adapter = stateContext.languageAdapter
        stateContext.contentBinding.lawLanguageRefreshLayout.setOnRefreshListener { refreshLanguages() }
        stateContext.languageAdapter.languageClickedListener = this

        // Ignore repeated taps on the submit button within one second
        RxView.clicks(stateContext.contentBinding.languagesSubmitBtn)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // The adapter's selection is read when the click fires, not when the subscription
                // is set up.
                onChangeLanguageOnApp(stateContext.languageAdapter.selectedLanguage)
            }
    }

    private fun refreshLanguages() {
        // Both the initial load and each pull-to-refresh replace the current state with a fresh
        // FetchLanguagesState.
        stateContext.setState(FetchLanguagesState())
    }

    override fun onRemoveLaw(language: LawLanguage) {
        stateContext.setState(DeleteLanguageState(language))

    }

    override fun onDownloadLaw(language: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_language)
            .withBody(R.string.message_do_you_want_download_language)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) {
                // Download and update both pass false here; only the submit path passes true.
                stateContext.setState(DownloadWithChangeLanguageState(language, false))
            }
            .show()
    }

    override fun onUpdateLaw(language: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_language)
            .withBody(R.string.message_do_you_want_update_language)
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) {
                stateContext.setState(DownloadWithChangeLanguageState(language, false))
            }
            .show()
    }


    private fun onChangeLanguageOnApp(newLanguage: LawLanguage) {
        GenericBottomDialog(stateContext)
            .withIcon(R.drawable.ic_dialog_language)
            .withBody(stateContext.getString(R.string.message_do_you_want_change_language).replace("{LANG_NAME}", newLanguage.name))
            .withNegativeBtn(R.string.btn_no)
            .withPositiveBtn(R.string.btn_yes) {
                stateContext.setState(DownloadWithChangeLanguageState(newLanguage, true))
            }
            .show()
    }

    override fun onLanguageClicked(language: LawLanguage) {
        // Clicking the language the app already uses disables submit, and any other choice enables
        // it; this relies on how LawLanguage defines equality.
        stateContext.contentBinding.languagesSubmitBtn.isEnabled = language != stateContext.currentAppLanguage
    }

}
