/*
 * Lets the user pick extra languages to download besides the chosen main language, then moves to
 * DownloadLanguagesState. On apply it wires the pull-to-refresh and submit button, fills the list
 * and reports the DOWNLOAD_LANGUAGE step. The list shows the activity's stored law languages
 * except the main one, grouped by LanguageType into sections ordered by the enum ordinal and
 * sorted by sortOrder within each. Section labels and the button text come from a context set to
 * the main language's locale, not the device locale.
 */
package com.lanrifen.features.tutorial.language.state

import com.lanrifen.R
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.features.tutorial.language.domain.LanguageInitStep
import com.lanrifen.features.tutorial.language.domain.LanguageSection
import com.lanrifen.features.tutorial.language.domain.LanguageType
import com.lanrifen.infrastructure.locale.LocaleHelper
import com.lanrifen.model.LawLanguage
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit

class SelectDownloadLanguageStepState(private val lawVersion: LawVersion,
                                      private val mainLanguage: LawLanguage)
    : AbstractLanguageTutorialActivityState() {

    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)

        setupViews()
        refreshLanguagesList()

        // notify step
        updateStep(LanguageInitStep.DOWNLOAD_LANGUAGE)
    }

    private fun setupViews() {
        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        with(stateContext.contentBinding) {
            lawLanguageRefreshLayout.setOnRefreshListener { refreshLanguagesList() }
            languagesSubmitBtn.text = context.getString(R.string.btn_start)
            // throttleFirst ignores further clicks within one second, so a quick double tap calls
            // downloadLanguage once.
            RxView.clicks(languagesSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe{ downloadLanguage() }
        }
    }

    private fun refreshLanguagesList() {
        // Leaving out the main language means only the other languages are offered here.
        val languages = stateContext.lawLanguages.filter { it.code != mainLanguage.code }
            .groupBy { it.type }
        populateLanguages(languages)
    }

    private fun populateLanguages(languages: Map<LanguageType, List<LawLanguage>>) {
        // Clearing first keeps a pull-to-refresh from appending a second copy of every item.
        stateContext.languageAdapter.clear()

        val context = LocaleHelper.setLocale(stateContext, mainLanguage.code)
        languages.keys.sortedBy { it.ordinal }
            .forEach {
                val section = LanguageSection(it, context.getString(it.labelTextRes))
                stateContext.languageAdapter.add(section)
                // Every key comes from groupBy, so the lookup is never null; the safe call only
                // satisfies the nullable map type.
                stateContext.languageAdapter.addAll(languages[it]?.sortedBy { it.sortOrder })
            }
        stateContext.contentBinding.lawLanguageRecyclerView.scheduleLayoutAnimation()
        // The footer space item is added after all sections, so it always sits at the end of the
        // list.
        stateContext.languageAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_next))
        // Stops the spinner started by a pull-to-refresh gesture.
        stateContext.contentBinding.lawLanguageRefreshLayout.isRefreshing = false
    }

    private fun downloadLanguage() {
        val selectedCodes = stateContext.languageAdapter.selectedLanguages
        val languages = stateContext.lawLanguages
            .filter { it.code in selectedCodes }
        // Codes with no matching stored language are dropped by the filter, and the adapter's main
        // selection is appended; for example, fr and es plus main de become one list ordered by
        // sortOrder.
        val selectedLanguage = (languages + stateContext.languageAdapter.selectedMainLanguage)
            .sortedBy { it.sortOrder }
        stateContext.setState(DownloadLanguagesState(lawVersion, mainLanguage, selectedLanguage))
    }
}
