/*
 * Underlines text in textColor; a tap passes the explanation to the listener, and nothing happens
 * when either the explanation or the listener is null.
 */
package com.lanrifen.ui.webview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lanrifen.base.ExplanationClickListener

class ExplanationAddedClickableSpan(
    val textColor: Int,
    val explanation: String?,
    var explanationClickListener: ExplanationClickListener?
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = true
        ds.color = textColor
    }

    override fun onClick(widget: View) {
        explanation?.let {
            explanationClickListener?.onExplanationClick(explanation)
        }
    }
}
