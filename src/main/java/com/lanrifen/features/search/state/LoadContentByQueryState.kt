/*
 * Runs one search: when applied it fetches laws matching the query, then swaps them into the
 * shared adapter through the diff resolver and toggles the empty message. Server, client and host
 * errors show the empty message on the info view, while a network connection error shows the
 * offline message.
 */
package com.lanrifen.features.search.state

import com.lanrifen.IFABApp
import com.lanrifen.features.search.LawSearchActivity
import com.lanrifen.features.search.ui.SearchResultDiffResolver
import com.lanrifen.features.search.ui.SearchResultsAdapter
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileSearchResultDTO

class LoadContentByQueryState(private val query: String,
                              private val adapter: SearchResultsAdapter,
                              private val diffResolver: SearchResultDiffResolver
): AbstractLawSearchActivityState() {

    override fun onAppliedState(stateContext: LawSearchActivity) {
        super.onAppliedState(stateContext)
        fetchSearchResults()
    }

    private fun fetchSearchResults() {

        // Disposes any earlier request first, so a slower response to an older query cannot
        // overwrite these results.
        stateContext.compositeDisposable.clear()

        val observer = IFABApp.daggerComponent.subscriberFactory.resultHandler<List<MobileSearchResultDTO>>()
                .onOK({results -> populateResults(results!!)})
                .onServerError({ message -> stateContext.contentBinding.lawSearchInfoView.showEmptyMsg()})
                .onClientError ({ throwable -> stateContext.contentBinding.lawSearchInfoView.showEmptyMsg()})
                .onHostConnectionError ({ message -> stateContext.contentBinding.lawSearchInfoView.showEmptyMsg()})
                .onNetworkConnectionError({ message -> stateContext.contentBinding.lawSearchInfoView.showOfflineMsg()})
                .build()

        // The info view and refresh layout are handed to the call, and the subscription joins the
        // activity's disposables so onDestroy can end it.
        ApiCaller.request { it!!.fetchLawsByQuery(query)}
                .withInfoView(stateContext.contentBinding.lawSearchInfoView)
                .withRefreshLayout(stateContext.contentBinding.lawSearchRefreshLayout)
                .toObservable()
                .subscribeWith(observer)
                .apply { stateContext.compositeDisposable.add(this) }
    }

    private fun populateResults(results: List<MobileSearchResultDTO>) {
        adapter.swapItems(results, diffResolver)
        // Shows the empty message only when the list has no results.
        stateContext.contentBinding.lawSearchInfoView.showEmptyMsg(results.isEmpty())
    }

}
