/*
 * Loads the language list for the current law version from the backend and shows it grouped into
 * sections. On success, each server entry is merged with the local download date and selection of
 * the row with the same code, the result is written to the database, and then it is shown. On a
 * network connection error, whatever is already stored for that law version is shown. Both paths
 * end in populateLanguages, which rebuilds the adapter from scratch.
 */
package com.lanrifen.features.settings.language.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.main.domain.IFabFooterButtonSpaceItem
import com.lanrifen.features.settings.language.LanguageSettingsActivity
import com.lanrifen.features.tutorial.language.domain.LanguageSection
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.LawLanguageDTO
import com.lanrifen.model.repository.LanguageDao
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

/**
 * This state fetches the available law languages from the backend
 */
class FetchLanguagesState: AbstractLanguageSettingsFragmentState() {

    private val languagesDao: LanguageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    override fun onAppliedState(stateContext: LanguageSettingsActivity) {
        super.onAppliedState(stateContext)

        fetchLanguage(stateContext.currentAppLanguage)
    }

    private fun fetchLanguage(language: LawLanguage) {
        // Only the OK and network-error outcomes get handlers here; any other result is left to
        // the subscriber factory's defaults.
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<LawLanguageDTO>>()
                .onOK({
                    prepareLanguages(language, it)
                })
                .onNetworkConnectionError({
                    showLanguageFromDb(language.lawVersionId)
                }).build()

        // The call is tied to the refresh layout for its loading indicator and is disposed when
        // the activity is destroyed, so callbacks do not touch a destroyed activity.
        ApiCaller.request({ it.fetchLawLanguages(language.lawVersionId) })
                .withRefreshLayout(stateContext.contentBinding.lawLanguageRefreshLayout)
                .toObservable()
                .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                .subscribe(subscriber)
    }

    private fun prepareLanguages(
            language: LawLanguage,
            languagesDto: List<LawLanguageDTO>
    ) {

        // Indexes the stored rows by code. If two rows share a code, the last one wins.
        val downloadLaws = languagesDao.findAllLanguageByLawVersionId(language.lawVersionId)
                .associateBy<LawLanguage, String?> { it.code }
        val languages =
                languagesDto.map { dto ->
                    dto.toEntity(
                            language.lawVersionId,
                            language.versionYear
                    )
                }

        // A server language with no stored row gets a null downloadDate and selected false. A
        // stored code, say one downloaded earlier and selected, keeps both values, so a refetch
        // does not lose local state.
        languages.forEach {
            it.downloadDate = downloadLaws[it.code]?.downloadDate
            it.selected = downloadLaws[it.code]?.selected ?: false
        }

        // The merged list replaces the stored rows before it is displayed, so the offline path
        // later shows these same values.
        languagesDao.forcePersistLanguages(languages)

        populateLanguages(languages)
    }

    private fun showLanguageFromDb(lawVersionId: Long) {
        val downloadLaws = languagesDao.findAllLanguageByLawVersionId(lawVersionId)

        populateLanguages(downloadLaws)
    }

    private fun populateLanguages(languages: List<LawLanguage>) {
        // Groups the languages by type. Types with no languages create no section.
        val languagesByType = languages.groupBy { it.type }

        stateContext.languageAdapter.clear()

        // Sections follow the declaration order of the type, not the server order. Each section
        // gets its header followed by its languages sorted by sortOrder.
        for(language in languagesByType.keys.sortedBy { it.ordinal }) {
            val section = stateContext.getString(language.labelTextRes)
            stateContext.languageAdapter.add(LanguageSection(language, section))
            stateContext.languageAdapter.addAll(languagesByType[language]?.sortedBy { it.sortOrder } )
        }

        // A footer space item is always added last, even when the list is empty.
        stateContext.languageAdapter.add(IFabFooterButtonSpaceItem(R.string.btn_save))
    }

}
