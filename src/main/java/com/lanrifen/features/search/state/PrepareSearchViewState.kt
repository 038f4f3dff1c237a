/*
 * Sets up the result list and handles taps on it. When applied it creates the adapter with itself
 * as click listener, stores it on the activity and attaches it with a divider to the recycler
 * view. A tap either returns the result's chapter and category ids to the caller or opens the
 * reader at that page, depending on the activity's flag.
 */
package com.lanrifen.features.search.state

import android.app.Activity
import android.content.Intent

import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.features.law.reader.domain.ReaderPage
import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.features.search.ui.SearchResultClickedListener
import com.lanrifen.features.search.ui.SearchResultsAdapter
import com.lanrifen.model.dto.MobileSearchResultDTO
import com.lanrifen.ui.list.IFabItemDivider

class PrepareSearchViewState: AbstractLawSearchActivityState(), SearchResultClickedListener {

    override fun onAppliedState(stateContext: LawSearchActivity) {
        super.onAppliedState(stateContext)

        val divider = IFabItemDivider()
                .withCustomDivider(R.drawable.divider_list)

        // This state stays the adapter's click listener even after a query state replaces it, so
        // taps keep reaching onSearchResultClicked.
        stateContext.adapter = SearchResultsAdapter(this)
        stateContext.contentBinding.lawSearchRecyclerView.adapter = stateContext.adapter
        stateContext.contentBinding.lawSearchRecyclerView.addItemDecoration(divider)
    }

    override fun onSearchResultClicked(searchResult: MobileSearchResultDTO) {
        val lawChapterId  = searchResult.lawChapterId
        val categoryId = searchResult.categoryId

        // Selection mode returns RESULT_OK with both ids and finishes without opening the reader.
        if(stateContext.selectLawByResult){
            val intent = Intent().apply {
                putExtra(LawSearchActivity.EXTRA_LAW_CHAPTER_ID, lawChapterId)
                putExtra(LawSearchActivity.EXTRA_LAW_CATEGORY_ID, categoryId)
            }
            stateContext.setResult(Activity.RESULT_OK, intent)
            stateContext.finish()
            return
        }

        val readerPage = ReaderPage(lawChapterId, categoryId)

        val intent = LawReaderActivity.intent(stateContext, readerPage)
        stateContext.startActivity(intent)
    }

}
