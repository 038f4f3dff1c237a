/*
 * Makes a region clickable without changing its look; a tap sends the widget and source Uri to the
 * listener, with an empty string.
 */
package com.lanrifen.ui.webview

import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lanrifen.base.ImageClickListener

class ImageClickableSpan(
    val source: Uri,
    private val imageClickable: ImageClickListener
) : ClickableSpan() {

    override fun onClick(widget: View) {
        imageClickable.onImageClick(widget, source, "")
    }

    override fun updateDrawState(ds: TextPaint) {}

}
