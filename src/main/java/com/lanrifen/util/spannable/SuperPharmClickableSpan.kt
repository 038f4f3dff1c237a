/*
 * Hands the tapped view and the stored link text to a callback. It also removes ClickableSpan's
 * default underline, so only an added UnderlineSpan draws one.
 */
package com.lanrifen.util.spannable

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class SuperPharmClickableSpan(
    val value: String,
    val clickListener: (View, String) -> Unit
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }

    override fun onClick(widget: View) {
        clickListener.invoke(widget, value)
    }
}
