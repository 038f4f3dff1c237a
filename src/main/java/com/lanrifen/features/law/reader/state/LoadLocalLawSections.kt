/*
 * Fills the law reader's adapter from the local database for the current language and its law
 * version, then moves the activity on to menu rebuilding and question fetching. When applied, it
 * sets the season label and loads volumes, static pages, chapters, categories, sections, notes and
 * favorite category ids. It passes grouped views of these to ChaptersMenuRebuildState. Afterwards
 * FetchQuestionsState is applied with the same version id.
 */
package com.lanrifen.features.law.reader.state

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.state.chaptersmenu.ChaptersMenuRebuildState
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.FavLawDao
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChapterDao
import com.lanrifen.model.repository.LawNotesDao
import com.lanrifen.model.repository.LawSectionDao
import com.lanrifen.model.repository.LawVolumeDao
import com.lanrifen.model.repository.StaticPageDao

class LoadLocalLawSections : AbstractLawSectionActivityState() {
    /**
     * The current language is read once, when this state is constructed, so a later language
     * change needs a new instance.
     */
    private val currentLang: LawLanguage = IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    private val staticPagesDao: StaticPageDao = IFABApp.daggerComponent.database.staticPageDao()
    private val lawVolumesDao: LawVolumeDao = IFABApp.daggerComponent.database.lawVolumeDao()
    private val lawChaptersDao: LawChapterDao = IFABApp.daggerComponent.database.lawChapterDao()
    private val lawCategoriesDao: LawCategoryDao = IFABApp.daggerComponent.database.lawCategoryDao()
    private val lawSectionsDao: LawSectionDao = IFABApp.daggerComponent.database.lawSectionDao()
    private val lawNoteDao: LawNotesDao = IFABApp.daggerComponent.database.lawNotesDao()
    private val favsDao: FavLawDao = IFABApp.daggerComponent.database.favLawsDao()

    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        // Populate current version into Adapters
        populateVersions(this.currentLang.lawVersionId, this.currentLang.code)

        // Fetch Questions
        stateContext.setState(FetchQuestionsState(this.currentLang.lawVersionId))
    }

    /**
     * Populate current version into Adapters
     */
    private fun populateVersions(versionId: Long, langCode: String) {
        // Update version label
        stateContext.templateBinding
                .ifabMenuSeasonTv.text = stateContext.getString(R.string.label_season_with_year)
                .replace("{VERSION_YEAR}", currentLang.versionYear)

        // Volumes
        stateContext.lawsAdapter.volumes = this.lawVolumesDao.findAllLawVolumes(versionId, langCode)
        // Static Pages
        stateContext.lawsAdapter.staticPages = this.staticPagesDao.findAllStaticPagesByLawVolume(versionId, langCode)
        // Chapters
        stateContext.lawsAdapter.chapters = this.lawChaptersDao.findAllLawChaptersByLawVolume(versionId, langCode)
        // Categories
        stateContext.lawsAdapter.categories = this.lawCategoriesDao.findAllLawCategoriesByChapter(versionId, langCode)
        // Law Sections
        stateContext.lawsAdapter.sections = this.lawSectionsDao.findAll(versionId, langCode)
                .map { x -> x.sectionWithGallery(langCode, stateContext.defaultDisplayMode) }
        // Laws Notes
        stateContext.lawsAdapter.notes = lawNoteDao.findAllByLanguageAndLawVersion(versionId, langCode).toMutableList()
        //Favorite Categories
        stateContext.lawsAdapter.favCategoryIds = favsDao.findAllFavLaws().map { l -> l.lawCategoryId }.toMutableSet()

        // Rebuild chapters menu index
        stateContext.setState(ChaptersMenuRebuildState(
                stateContext.lawsAdapter.volumes,
                stateContext.lawsAdapter.staticPages.groupBy { x -> x.lawVolumeId },
                stateContext.lawsAdapter.chapters.groupBy { x -> x.lawVolumeId },
                stateContext.lawsAdapter.categories.groupBy { x -> x.lawChapterId },
                stateContext.lawsAdapter.sections.groupBy { x -> x.lawCategoryId })
        )
    }
}
