/*
 * Sets up the list: it creates the adapter with this state as the row click listener, attaches
 * sticky headers and pull-to-refresh, and then hands over to the fetch state. It also opens the
 * law reader when a row is tapped.
 */
package com.lanrifen.features.favorite.details.state

import com.lanrifen.features.favorite.details.FavoriteDetailsFragment
import com.lanrifen.features.favorite.details.domain.FavLawChapter
import com.lanrifen.features.favorite.details.ui.FavLawClickedListener
import com.lanrifen.features.favorite.details.ui.FavLawsAdapter
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.ui.list.StickHeaderItemDecoration

class SetupViewsState : AbstractFavoriteDetailsActivityState(), FavLawClickedListener {

    override fun onAppliedState(stateContext: FavoriteDetailsFragment) {
        super.onAppliedState(stateContext)
        setupViews()
        // The switch to the fetch state fills the adapter that was just attached; setupViews must
        // run first because the fetch state reads favLawsAdapter.
        stateContext.setState(FetchChapterWithCategoriesState())
    }

    private fun setupViews() {
        stateContext.favLawsAdapter = FavLawsAdapter(this)
        stateContext.contentBinding.favoriteRecyclerView.adapter = stateContext.favLawsAdapter
        // This cast needs FavLawsAdapter to implement StickyHeaderInterface; otherwise it throws
        // ClassCastException.
        stateContext.contentBinding.favoriteRecyclerView.addItemDecoration(StickHeaderItemDecoration(stateContext.favLawsAdapter as StickHeaderItemDecoration.StickyHeaderInterface))
        stateContext.contentBinding.favoriteRefreshLayout.setOnRefreshListener {
            // Each pull reloads through a new fetch state, and the spinner is turned off as soon
            // as setState returns.
            stateContext.setState(FetchChapterWithCategoriesState())
            stateContext.contentBinding.favoriteRefreshLayout.isRefreshing = false
        }
    }

    override fun onFavLawClicked(favLawChapter: FavLawChapter) {
        // The reader opens at the chapter and category ids of the tapped row; its return reaches
        // the fragment under READER_ACTIVITY, which triggers a reload.
        val page = ReaderPage(favLawChapter.chapter.id, favLawChapter.category.id)
        val intent = LawReaderActivity.intent(stateContext.requireContext(), page)
        stateContext.startActivityForResult(intent, READER_ACTIVITY)
    }

    companion object {
        const val READER_ACTIVITY = 54
    }
}
