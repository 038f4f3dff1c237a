/*
 * Shows an explanation text in a bottom dialog with the explanation title. The text is trimmed
 * first. When the default locale lays out right to left, a leading period, exclamation or question
 * mark is moved to the end.
 */
package com.lanrifen.features.law.reader.state

import android.text.TextUtils
import android.view.View
import com.lanrifen.R
import com.lanrifen.features.law.reader.LawReaderActivity
import com.lanrifen.ui.dialog.GenericBottomDialog
import java.util.Locale

class ExplanationDetailsState(private val explanationText: String) : AbstractLawSectionActivityState() {
    override fun onAppliedState(stateContext: LawReaderActivity) {
        super.onAppliedState(stateContext)

        val displayText = if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL) {
            fixArabicPunctuation(explanationText.trim(), listOf(".", "!", "?"))
        } else {
            explanationText.trim()
        }

        GenericBottomDialog(stateContext)
                .withTitle(R.string.title_explanation)
                .withBody(displayText)
                .show()
    }

    /**
     * Pull punctuation behind the text in RTL languages (like arabic)
     */
    private fun fixArabicPunctuation(part: String, separators: List<String>): String {
        var s = part
        // Separators are checked once each, in list order, against the already updated string, so
        // "!.text" becomes ".text!" because "." was tested before "!" moved.
        separators.forEach {
            if (s.startsWith(it))
                s = s.removePrefix(it) + it
        }
        return s
    }
}
