/*
 * Removes all stored law data for one language version, then clears that language's download date
 * and notifies an optional listener. The DAOs are fetched once from the app's database when the
 * service is constructed. deleteByLanguage calls each one in turn with the same lawVersionId and
 * code pair, so both values together identify the language. No exception is caught here, so a
 * failing DAO call stops the later deletions and the callback.
 */
package com.lanrifen.features.downloads

import com.lanrifen.IFABApp
import com.lanrifen.model.LawLanguage

/**
 * Service class for delete all law data of a [LawLanguage]
 */
class DeleteLawsService(var removeLawListener: RemoveLawListener? = null) {

    /**
     * The DAOs are resolved at construction, so daggerComponent must already be set up when the
     * service is created.
     */
    private val lawVolumeDao = IFABApp.daggerComponent.database.lawVolumeDao()
    private val lawChapterDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoryDao = IFABApp.daggerComponent.database.lawCategoryDao()
    private val lawSectionDao = IFABApp.daggerComponent.database.lawSectionDao()
    private val staticPageDao = IFABApp.daggerComponent.database.staticPageDao()
    private val lawChangelogDao = IFABApp.daggerComponent.database.lawChangelogChapter()
    private val languageDao = IFABApp.daggerComponent.database.lawLanguageDao()

    /**
     * Removes all law data of a [LawLanguage]
     *
     * @param language The [LawLanguage] whose law data is deleted
     */
    fun deleteByLanguage(language: LawLanguage) {
        lawVolumeDao.deleteLawVolumeByLanguage(
                language.lawVersionId,
                language.code
        )
        staticPageDao.deleteAllStaticPagesByLanguage(
            language.lawVersionId,
            language.code
        )
        lawChapterDao.deleteAllByLanguage(
                language.lawVersionId,
                language.code
        )
        lawCategoryDao.deleteByLanguage(
                language.lawVersionId,
                language.code
        )
        lawSectionDao.deleteLawSectionByLanguage(
                language.lawVersionId,
                language.code
        )
        lawChangelogDao.deleteLawChangelogByLanguage(
                language.lawVersionId,
                language.code
        )
        // One DAO serves both changelog rows and changelog summary rows, so the same pair is
        // passed twice.
        lawChangelogDao.deleteLawChangelogSummaryByLanguage(
                language.lawVersionId,
                language.code
        )
        // The language row itself stays. Only its download date is cleared, after all its content
        // rows are gone.
        languageDao.clearDownloadDate(
                language.lawVersionId,
                language.code
        )
        // With no listener, the passed object's downloadDate is left as it was, and only the
        // database value is cleared. With a listener, it is set to null first, so the callback
        // sees the language as not downloaded.
        removeLawListener?.let {
            language.downloadDate = null
            it.onRemovedFinished(language)
        }
    }
}
