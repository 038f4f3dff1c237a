/*
 * Shows the contact static page in a web view and opens external profiles from four icon buttons.
 * Loading the page works like the overview screen: a refresh listener plus an initial fetch in
 * onViewCreated, a handler that falls back to a bundled HTML string on connection errors, and a
 * subscription cut off when the view is destroyed. Each icon's clicks are throttled and passed to
 * goToWebsite. That method asks getAppUri for the target, and for two of the addresses getAppUri
 * swaps in an app-specific uri when the matching installed package is enabled.
 */
package com.lanrifen.features.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import com.lanrifen.IFABApp
import com.lanrifen.R
import com.lanrifen.databinding.FragmentContactBinding
import com.lanrifen.databinding.FragmentNoTemplateBinding
import com.lanrifen.infrastructure.fragment.IFabFragment
import com.lanrifen.infrastructure.network.ApiCaller
import com.lanrifen.model.dto.MobileStaticPageDTO
import com.lanrifen.ui.layout.toolbar.IFabToolbar
import com.jakewharton.rxbinding.view.RxView
import com.trello.rxlifecycle2.android.FragmentEvent
import com.trello.rxlifecycle2.kotlin.bindUntilEvent

import java.util.concurrent.TimeUnit

class ContactFragment : IFabFragment<ContactFragment, FragmentContactBinding, FragmentNoTemplateBinding>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        //Set contactRefreshLayout and fetch the contact page
        contentBinding
            .contactRefreshLayout.setOnRefreshListener {
                fetchContactPage()
            }

        fetchContactPage()
        // The icon listeners don't depend on the fetched page, so they are wired without waiting
        // for the request.
        setClickListenerToIcons()
    }

    override fun onToolbarCreated(toolbar: IFabToolbar) {
        toolbar.showBackAction()
        toolbar.setTitle(R.string.title_contact)
    }

    /**
     * Fetch the static page 'Contact' from the API
     */
    private fun fetchContactPage() {
        // On a network connection error, populateContent runs with its default argument, the
        // bundled HTML string resource.
        val observer =
            IFABApp.daggerComponent.subscriberFactory
                .resultHandler<MobileStaticPageDTO>()
                .onOK { staticPage: MobileStaticPageDTO -> populateContent(staticPage.content) }
                .onNetworkConnectionError { populateContent() }
                .build()

        // Binding until DESTROY_VIEW stops callbacks from touching contentBinding after the view
        // is torn down.
        ApiCaller.request { service -> service.fetchContact() }
            .withRefreshLayout(contentBinding.contactRefreshLayout)
            .toObservable()
            .bindUntilEvent(this, FragmentEvent.DESTROY_VIEW)
            .subscribeWith(observer)
    }

    /**
     * Populates the static html page into the [ContactFragment]
     *
     * @param staticPageAsHtml The html page as [String]
     */
    private fun populateContent(staticPageAsHtml: String = getString(R.string.html_contact)) {
        contentBinding.contactWebView.loadHtmlContent(staticPageAsHtml)
    }

    /**
     * Create click listeners for the social media icons and guard against multi tapping
     */
    private fun setClickListenerToIcons() {
        // throttleFirst lets the first click in each one-second window through and drops the rest.
        // For example, taps at 0 ms, 300 ms and 1200 ms open the target twice, for the first and
        // third taps.
        RxView.clicks(contentBinding.contactFragmentFacebookIc)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToWebsite("https://www.facebook.com/sampleorg/")
            }

        RxView.clicks(contentBinding.contactFragmentTwitterIc)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToWebsite("https://twitter.com/SampleOrg")
            }

        RxView.clicks(contentBinding.contactFragmentLinkedInIc)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToWebsite("https://ch.linkedin.com/company/sample-org")
            }

        RxView.clicks(contentBinding.contactFragmentWwwIc)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                goToWebsite("https://www.sample-org.example/contact")
            }
    }

    /**
     * Triggers a new intent to the given url
     */
    private fun goToWebsite(url: String) {
        // ACTION_VIEW lets the system choose the handler for the uri, either the app for a custom
        // scheme or a browser. If nothing can handle it, startActivity throws and nothing here
        // catches it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = getAppUri(url)
        startActivity(intent)
    }

    /**
     * Returns a uri that opens the matching app if it is installed and enabled, otherwise the web url
     */
    private fun getAppUri(url: String): Uri {
        val packageManager = requireActivity().packageManager
        // The web address is the result unless the app lookup below succeeds and the app is
        // enabled.
        var uri = Uri.parse(url)
        try {
            var packageName = ""
            var redirectUrl = ""
            // Only two addresses set a package name and app uri. The other two icon addresses
            // match no branch.
            when (url) {
                "https://www.facebook.com/sampleorg/" -> {
                    packageName = "com.facebook.katana"
                    // The app uri carries the full web address as its href query parameter.
                    redirectUrl = "fb://facewebmodal/f?href=$url"
                }
                "https://twitter.com/SampleOrg" -> {
                    packageName = "com.twitter.android"
                    redirectUrl = "twitter://user?user_id=USER_ID_PLACEHOLDER"
                }
            }
            // getApplicationInfo throws NameNotFoundException when the package isn't installed.
            // The catch below then keeps the web uri.
            val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
            // An installed but disabled app still gets the web uri, so the link opens in a
            // browser.
            if (applicationInfo.enabled) {
                uri = Uri.parse(redirectUrl)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return uri
    }
}
