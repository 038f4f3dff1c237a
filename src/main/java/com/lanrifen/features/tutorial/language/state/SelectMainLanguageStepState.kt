/*
 * Shows the tutorial step where the user picks a main language for one law version, then hands
 * that choice to the download-language step. When the state is applied, it first preselects the
 * given default language in the shared adapter. It then rebuilds the list from the languages
 * passed in, and pull-to-refresh rebuilds it the same way. The adapter's current selection is the
 * only shared state: it sets the language used for the section headings, and the submit button
 * reads it when moving on.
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

class SelectMainLanguageStepState(
        private val lawVersion: LawVersion,
        private val defaultLanguage: LawLanguage?,
        private val versionLanguages: List<LawLanguage>
) : AbstractLanguageTutorialActivityState() {


    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)

        setupViews()
        // Must run after setupViews, because refreshLanguagesList localizes headings with the
        // adapter selection that setupViews may have just set.
        updateStep(LanguageInitStep.SELECT_MAIN_LANGUAGE, false)
        refreshLanguagesList()
    }


    private fun setupViews() {
        // A null default keeps whatever the adapter already had selected.
        this.defaultLanguage?.let {
            stateContext.languageAdapter.selectedMainLanguage = it
        }
        stateContext.contentBinding.lawLanguageRefreshLayout.setOnRefreshListener { refreshLanguagesList() }
        // Starts disabled when there is no default; SetupViewsState enables it once a language is
        // picked.
        stateContext.contentBinding.languagesSubmitBtn.isEnabled = defaultLanguage != null
        // Throttled to ignore repeated taps on the submit button
        RxView.clicks(stateContext.contentBinding.languagesSubmitBtn)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { moveToNextStep() }
    }


    private fun refreshLanguagesList() {
        val selectedLanguage = stateContext.languageAdapter.selectedMainLanguage
        // Only types that have at least one language become keys, so an empty type gets no section
        // heading.
        val languages = versionLanguages.groupBy(LawLanguage::type)

        populateLanguages(languages, selectedLanguage)
        stateContext.contentBinding.lawLanguageRefreshLayout.isRefreshing = false
    }


    private fun populateLanguages(languages: Map<LanguageType, List<LawLanguage>>, selectedLanguage: LawLanguage) {

        stateContext.languageAdapter.clear()

        // Headings are read from a context in the selected language's locale.
        val localizedContext = LocaleHelper.setLocale(stateContext, selectedLanguage.code)
        // Sections follow the LanguageType declaration order, and languages within each section
        // follow sortOrder.
        languages.keys.sortedBy(LanguageType::ordinal).forEach { type ->
            stateContext.languageAdapter.add(LanguageSection(type, localizedContext.getString(type.labelTextRes)))
            stateContext.languageAdapter.addAll(languages[type]?.sortedBy(LawLanguage::sortOrder))
        }
        stateContext.contentBinding.lawLanguageRecyclerView.scheduleLayoutAnimation()
        // Added last so the footer spacer always sits below every section.
        stateContext.languageAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_next))

        stateContext.contentBinding.lawLanguageRefreshLayout.isRefreshing = false
    }


    private fun moveToNextStep() {

        // The selection is read at click time, so a change made after setup is what gets carried
        // forward.
        val selectedMainLanguage = stateContext.languageAdapter.selectedMainLanguage
        stateContext.setState(SelectDownloadLanguageStepState(lawVersion, selectedMainLanguage))
    }
}
