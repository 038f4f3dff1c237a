/*
 * Hosts the law search screen: it reads whether a picked result should go back to the caller,
 * installs PrepareSearchViewState to build the result list, then opens the toolbar search view.
 * Each submitted query replaces the state with a new LoadContentByQueryState that fetches and
 * shows matches, and a null query closes the screen. The states reach back into this activity for
 * its adapter, bindings, flag and disposables.
 */
package com.lanrifen.features.search

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.lanrifen.R
import com.lanrifen.databinding.ActivityLawSearchBinding
import com.lanrifen.databinding.TemplateSearchActivityBinding
import com.lanrifen.features.search.state.AbstractLawSearchActivityState
import com.lanrifen.features.search.state.LoadContentByQueryState
import com.lanrifen.features.search.state.PrepareSearchViewState
import com.lanrifen.features.search.ui.SearchResultDiffResolver
import com.lanrifen.features.search.ui.SearchResultsAdapter
import com.lanrifen.infrastructure.activity.IFabStateableActivity

import io.reactivex.disposables.CompositeDisposable

class LawSearchActivity : IFabStateableActivity<AbstractLawSearchActivityState, LawSearchActivity, ActivityLawSearchBinding, TemplateSearchActivityBinding>() {

    companion object {
        /**
         * Intent key for the boolean that makes a tapped result be returned through setResult
         * instead of opening the reader.
         */
        const val EXTRA_SELECT_LOW_BY_RESULT =
            "LawSearchActivity:EXTRA_SELECT_LOW_BY_RESULT"

        /**
         * Keys under which the picked chapter and category ids are put on the result intent.
         */
        const val EXTRA_LAW_CHAPTER_ID = "LawSearchActivity:EXTRA_LAW_CHAPTER_ID"
        const val EXTRA_LAW_CATEGORY_ID = "LawSearchActivity:EXTRA_LAW_CATEGORY_ID"

        /**
         * With the default false, tapping a result opens the reader rather than returning it.
         */
        fun intent(context: Context, selectLawByResult: Boolean=false): Intent {
            val intent = Intent(context, LawSearchActivity::class.java)
            intent.putExtra(EXTRA_SELECT_LOW_BY_RESULT, selectLawByResult)
            return intent
        }
    }

    var selectLawByResult: Boolean = false

    /**
     * Assigned by PrepareSearchViewState; reading it before that state is applied throws.
     */
    lateinit var adapter: SearchResultsAdapter
    /**
     * Holds the running search request so a new query or onDestroy can dispose it.
     */
    val compositeDisposable = CompositeDisposable()
    val resolver = SearchResultDiffResolver()

    override fun provideScreenNameForAnalytics(): Int {
        return R.string.analytics_screen_search
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectLawByResult = intent.getBooleanExtra(EXTRA_SELECT_LOW_BY_RESULT, false)

        // Must run before any query is handled, since it creates the adapter that each
        // LoadContentByQueryState is given.
        setState(PrepareSearchViewState())

        templateBinding.ifabSearchToolbar.showSearchView {
            query ->

            if(query == null){
                finish()
                return@showSearchView
            }

            setState(LoadContentByQueryState(query, adapter, resolver))
        }
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

}
