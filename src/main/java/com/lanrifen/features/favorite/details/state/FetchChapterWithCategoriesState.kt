/*
 * Loads the favourites of the current folder and joins them to the chapters and categories of the
 * current language's law version. It then fills the adapter with one header per chapter, followed
 * by that chapter's rows. All of this runs as direct DAO calls each time the state is applied.
 */
package com.lanrifen.features.favorite.details.state

import com.lanrifen.IFABApp
import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.details.domain.FavLawChapter
import com.lanrifen.features.favorite.details.domain.FavLawHeader
import com.lanrifen.infrastructure.extension.hide
import com.lanrifen.model.LawChapter
import com.lanrifen.model.LawLanguage
import com.lanrifen.model.repository.FavLawDao
import com.lanrifen.model.repository.LawCategoryDao
import com.lanrifen.model.repository.LawChapterDao

class FetchChapterWithCategoriesState : AbstractFavoriteDetailsActivityState() {

    private val currentLanguage: LawLanguage =
        IFABApp.daggerComponent.appStateUtil.provideCurrentLang()

    private val favsDao: FavLawDao =
        IFABApp.daggerComponent.database.favLawsDao()

    private val chaptersDao: LawChapterDao =
        IFABApp.daggerComponent.database.lawChapterDao()

    private val categoriesDao: LawCategoryDao =
        IFABApp.daggerComponent.database.lawCategoryDao()

    override fun onAppliedState(stateContext: FavoriteDetailsFragment) {
        super.onAppliedState(stateContext)
        // The info view is hidden while loading; populateViews then tells it whether the list
        // ended up empty.
        stateContext.maybeContentBinding?.favoriteInfoView?.hide()
        populateViews(groupedFavouritesByChapter())
    }

    private fun groupedFavouritesByChapter(): Map<LawChapter, List<FavLawChapter>> {
        val groupedFavLaws = mutableListOf<FavLawChapter>()

        // Chapters and categories are indexed by id, so each favourite is matched with a map
        // lookup instead of a scan.
        val chaptersMap = with(chaptersDao) {
            findAllLawChaptersByLawVolume(
                currentLanguage.lawVersionId,
                currentLanguage.code
            )
        }.associateBy { chapter -> chapter.id }

        val categoriesMap = with(categoriesDao) {
            findAllLawCategoriesByChapter(
                currentLanguage.lawVersionId,
                currentLanguage.code
            )
        }.associateBy { category -> category.id }

        for (fav in favsDao.findAllFavLawsFromFolder(stateContext.favFolder.id)) {
            // A favourite whose chapter or category is missing from the current language's data is
            // skipped and never appears in the list.
            val chapter = chaptersMap[fav.lawChapterId] ?: continue
            val category = categoriesMap[fav.lawCategoryId] ?: continue
            groupedFavLaws.add(FavLawChapter(chapter, category))
        }

        // Grouping uses LawChapter's equals; for example, two favourites in the same chapter with
        // categories A and B give one key holding two rows.
        return groupedFavLaws.groupBy { it.chapter }
    }

    private fun populateViews(favLawsMap: Map<LawChapter, List<FavLawChapter>>) {
        // Clearing first means that reapplying the state on refresh or after a reader return does
        // not duplicate rows.
        stateContext.favLawsAdapter.clear()
        val chapters = favLawsMap.keys
        // Chapters are ordered by sortOrder, not by map order; for example, chapters with
        // sortOrder 2 and 1 give header1, rows1, header2, rows2.
        chapters.sortedBy { it.sortOrder }.forEach { chapter ->
            stateContext.favLawsAdapter.add(FavLawHeader(chapter.lawVersionId, chapter.provideDisplayTitle()))
            stateContext.favLawsAdapter.addAll(favLawsMap[chapter].orEmpty())
        }
        // When no favourite matched, or the folder has none, the empty flag is true.
        stateContext.maybeContentBinding?.favoriteInfoView?.showEmptyMsg(stateContext.favLawsAdapter.items.isEmpty())
    }
}
