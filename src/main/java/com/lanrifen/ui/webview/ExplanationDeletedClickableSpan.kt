/*
 * Marks text as removed: it is struck through, not underlined, and drawn in textColor. A tap
 * forwards the explanation only when explanationEnabled is true and both explanation and listener
 * are non-null.
 */
package com.lanrifen.ui.webview

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.lanrifen.base.ExplanationClickListener

class ExplanationDeletedClickableSpan(
    private val textColor: Int,
    val explanationEnabled: Boolean,
    val explanation: String?,
    var explanationClickListener: ExplanationClickListener?
) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        ds.isStrikeThruText = true
        ds.isUnderlineText = false
        ds.color = textColor
    }

    override fun onClick(widget: View) {
        if (explanationEnabled) {
            explanation?.let {
                explanationClickListener?.onExplanationClick(explanation)
            }
        }
    }
}
