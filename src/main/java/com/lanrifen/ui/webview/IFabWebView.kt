/*
 * A WebView that shows HTML fragments on a transparent background, with long press, haptic
 * feedback, JavaScript, caching and geolocation turned off. loadHtmlContent wraps the fragment in
 * a full page whose stylesheet loads a bundled asset font, fits images and iframes to the width,
 * and colours links and body text from app colour resources.
 */
package com.lanrifen.ui.webview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import com.lanrifen.R
import com.lanrifen.util.ColorUtil

class IFabWebView(context: Context, attrs: AttributeSet) : WebView(context, attrs) {

    private val defaultTextColor: Int = ContextCompat.getColor(context, R.color.ifab_text_default)
    private val linkTextColor: Int = ContextCompat.getColor(context, R.color.ifab_text_links)

    init {
        setBackgroundColor(Color.TRANSPARENT)
        isHapticFeedbackEnabled = false
        isLongClickable = false

        settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            setGeolocationEnabled(false)
            setNeedInitialFocus(false)
            // Network images are blocked while automatic loading stays on, so only images that
            // need no network fetch appear.
            blockNetworkImage = true
            loadsImagesAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = false
        }
        // Returning true consumes long presses, so no selection or context menu starts.
        setOnLongClickListener { true }
    }

    fun loadHtmlContent(htmlContent: String) {
        // No base URL or history URL is given, and htmlContent is placed as is inside the body.
        loadDataWithBaseURL(
            null,
            "\n           <html>\n           <head>\n               <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n               <style>\n                   @font-face {\n                       font-family: glober_regular;\n                       src: url(\"file:///android_asset/fonts/glober_regular.ttf\")\n                   }\n                   img {max-width: 100%; width:auto; height: auto;}\n                   iframe { display: block; max-width:100%; border: 0; width: 100%; height:95%; padding:0px; margin:0px;}\n                   a {color: ${ColorUtil.convertToRgba(linkTextColor)};}\n                   .ql-align-center {text-align: center;}\n                   .ql-align-justify {text-align: justify;}\n                   .ql-indent-1 {padding-left: 3em;}\n               </style>\n           </head>\n           <body style=\"font-family: glober_regular; font-size:16; color: ${ColorUtil.convertToRgba(defaultTextColor)}; padding: 20; line-height: 1.4\" >\n           $htmlContent\n           </body>\n           </html>\n        ",
            "text/html",
            "UTF-8",
            null
        )
    }
}
