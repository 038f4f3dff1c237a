/*
 * When applied, downloads the law languages, merges them with the stored languages of the current
 * law version and persists the result. It then refreshes the navigation badges and may show the
 * law-language update dialog. The request shows its progress in lawLanguageRefreshLayout and is
 * bound to the activity until its PAUSE event. Only a successful response is handled; every error
 * callback is empty, so stored languages stay as they were.
 */
package com.lanrifen.features.main.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.domain.IFabOnbording
import com.lanrifen.features.main.MainActivity
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.dto.LawLanguageDTO
import com.lanrifen.model.repository.LanguageDao
import com.lanrifen.util.HawkManager
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class FetchLanguagesState : AbstractMainActivityState() {

    private val languagesDao : LanguageDao =
        IFABApp.daggerComponent.database.lawLanguageDao()

    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        fetchLanguages()
    }

    private fun fetchLanguages() {
        // Captured before the request, so the merge uses the law version and year that were
        // current when fetching began.
        val currentLanguage : LawLanguage =
            IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

        val subscriber = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<LawLanguageDTO>>()
            .onOK { prepareLanguages(currentLanguage, it) }
            .onNetworkConnectionError { }
            .onClientError { }
            .onServerError { }
            .onNotFoundError { }
            .build()

        ApiCaller.request {
            it.fetchLawLanguages()
        }.withRefreshLayout(stateContext.findViewById(R.id.lawLanguageRefreshLayout))
            .toObservable()
            .bindUntilEvent(stateContext, ActivityEvent.PAUSE)
            .subscribe(subscriber)
    }

    private fun prepareLanguages(currentLawLanguage : LawLanguage, languagesDto: List<LawLanguageDTO>) {
        // Only stored languages of that law version are matched, so entries of other versions
        // never lend their values.
        val existingLanguages = languagesDao.findAllLanguageByLawVersionId(currentLawLanguage.lawVersionId)
        val mappedExistingLanguages = existingLanguages.associateBy {
            it.code
        }
        // Fetched languages keep the download date and selection of the stored ones with the same code
        val toPersistLanguages = languagesDto
            .map { languageDto ->
                languageDto.toEntity(
                    currentLawLanguage.lawVersionId,
                    currentLawLanguage.versionYear,
                )
            }.map { language ->
                language.downloadDate = mappedExistingLanguages[language.code]?.downloadDate
                // Example: a stored 'de' that is selected and has a download date yields a fetched
                // 'de' with both kept; a code not stored yet gets a null download date and false.
                language.selected = mappedExistingLanguages[language.code]?.selected ?: false

                return@map language
            }
        languagesDao.forcePersistLanguages(toPersistLanguages)
        stateContext.refreshBadges()

        // The current language is read again after persisting instead of reusing the one captured
        // before the request.
        showDialogInfoIfNeeded(IFABApp.daggerComponent.appStateUtil.provideCurrentLang())
    }

    private fun showDialogInfoIfNeeded(
        currentLanguage: LawLanguage
    ) {
        val currentLanguageIsAvailableToUpdate : Boolean = currentLanguage.isAvailableUpdate()
        if (currentLanguageIsAvailableToUpdate) {
            HawkManager.addLawUpdateInfoForLang(currentLanguage)
        }
        if (HawkManager.shouldShowLawUpdateInfo(currentLanguage)) {
            // The flag is removed before the dialog is shown; while the update stays available,
            // the next run records it again.
            HawkManager.removeLawUpdateInfoByLang(currentLanguage)
            IFabOnbording.LAW_LANGUAGE_UPDATE.showDialog(stateContext)
        }
    }
}
