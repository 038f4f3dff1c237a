/*
 * Underlines the spanned text and paints it in textColor, with no click handling.
 */
package com.lanrifen.ui.webview

import android.text.TextPaint
import android.text.style.CharacterStyle

class ExplanationAddedSpan(private val textColor: Int) : CharacterStyle() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = textColor
    }
}
