/*
 * Loads the languages offered for one law version when this state is applied to the tutorial
 * activity, then hands over to the main-language selection step. The request's OK result goes to
 * populateLanguages, which converts the DTOs, stores them on the activity and picks a default
 * language. A network connection error opens the offline dialog instead.
 */
package com.lanrifen.features.tutorial.language.state

import com.lanrifen.IFABApp
import com.lanrifen.domain.LawVersion
import com.lanrifen.features.tutorial.language.LanguageTutorialActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.LawLanguageDTO
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchLanguagesState(private val lawVersion: LawVersion) : AbstractLanguageTutorialActivityState() {

    override fun onAppliedState(stateContext: LanguageTutorialActivity) {
        super.onAppliedState(stateContext)

        fetchLanguage()
    }

    private fun fetchLanguage() {
        // The handler and its callbacks are built first, then passed through also to the request,
        // which subscribes it.
        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<LawLanguageDTO>>()
            .onOK { this.populateLanguages(it) }
            .onNetworkConnectionError { openOfflineDialog() }
            .build()
            .also {

                // The refresh layout is tied to the request, and the stream is disposed at
                // activity DESTROY so a late response is not handled.
                ApiCaller.request { service -> service.fetchLawLanguages(lawVersion.id) }
                    .withRefreshLayout(stateContext.contentBinding.lawLanguageRefreshLayout)
                    .toObservable()
                    .bindUntilEvent(stateContext, ActivityEvent.DESTROY)
                    .subscribe(it)
            }
    }

    private fun populateLanguages(languagesDto: List<LawLanguageDTO>) {
        // Each entity is stamped with this version's id and year.
        val versionLanguages = languagesDto.map { it.toEntity(lawVersion.id, lawVersion.year) }
        val defaultLanguage = provideDefaultLanguage(versionLanguages)
        stateContext.lawLanguages = versionLanguages
        stateContext.setState(SelectMainLanguageStepState(lawVersion, defaultLanguage, versionLanguages))
    }

    /**
     * Prefers the language whose code matches the adapter's current main selection, then the first
     * English one, else null; for example, with [de, en] and current code fr it returns en.
     */
    private fun provideDefaultLanguage(versionLanguages: List<LawLanguage>) : LawLanguage? {
        val currentLanguageCode = stateContext.languageAdapter.selectedMainLanguage.code
        return versionLanguages.firstOrNull { it.code == currentLanguageCode }
            ?: versionLanguages.firstOrNull { it.isEnglish() }
    }

    override fun unlockOnSuccess() {
    }
}
