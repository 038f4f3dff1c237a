package com.lanrifen.features.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import com.lanrifen.databinding.ActivityNoContentBinding
import com.lanrifen.databinding.ActivityWebViewBinding
import com.lanrifen.infrastructure.activity.IFabActivity

/**
 * Full-screen page for a web address, such as a law version's presentation.
 */
class WebViewActivity : IFabActivity<WebViewActivity, ActivityNoContentBinding, ActivityWebViewBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        templateBinding.closeButton.setOnClickListener { finish() }
        // Links open inside this page instead of handing off to a browser.
        templateBinding.webview.webViewClient = WebViewClient()
        templateBinding.webview.loadUrl(intent.getStringExtra(EXTRA_URL).orEmpty())
    }

    companion object {

        private const val EXTRA_URL = "WebViewActivity:EXTRA_URL"

        fun intent(context: Context, url: String): Intent {
            return Intent(context, WebViewActivity::class.java).putExtra(EXTRA_URL, url)
        }
    }
}
