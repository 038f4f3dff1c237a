/*
 * Shows the overview static page as HTML in a web view inside a pull-to-refresh layout.
 * onViewCreated wires the refresh listener and starts one fetch straight away. Each fetch goes
 * through ApiCaller with the refresh layout attached, and its result stops arriving once the view
 * is destroyed. A successful response loads the page's content, and a network connection error
 * loads a bundled HTML string resource instead.
 */
package com.lanrifen.features.about

import android.os.Bundle
import android.view.View

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentAboutBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.infrastructure.fragment.IFabFragment
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileStaticPageDTO
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

class AboutFragment : IFabFragment<AboutFragment, FragmentAboutBinding, FragmentNoTemplateBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        contentBinding.overviewRefreshLayout.setOnRefreshListener {
            fetchOverviewPage()
        }
        // The refresh listener only covers later pulls, so this call gives the first load when the
        // view appears.
        fetchOverviewPage()
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_overview)
    }

    /**
     * Fetch the static page 'Overview' from the API
     */
    private fun fetchOverviewPage() {
        // The handler is built before the request starts. A connection error calls populateContent
        // with no argument, so the default string resource is shown in place of the fetched page.
        val observer =
                IFABApp.daggerComponent.subscriberFactory
                        .resultHandler<MobileStaticPageDTO>()
                        .onOK { staticPage: MobileStaticPageDTO -> populateContent(staticPage.content) }
                        .onNetworkConnectionError { populateContent() }
                        .build()
        // bindUntilEvent ends the subscription at DESTROY_VIEW, so a late response never reaches
        // populateContent after contentBinding's views are gone.
        ApiCaller.request { service -> service.fetchOverview() }
            .withRefreshLayout(contentBinding.overviewRefreshLayout)
            .toObservable()
            .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
            .subscribeWith(observer)
    }

    /**
     * Populates the static html page into the [AboutFragment]
     *
     * @param staticPageAsHtml The html page as [String]
     */
    private fun populateContent(staticPageAsHtml: String = getString(R.string.html_contact)) {
        contentBinding.overviewWebView.loadHtmlContent(staticPageAsHtml)
    }
}
