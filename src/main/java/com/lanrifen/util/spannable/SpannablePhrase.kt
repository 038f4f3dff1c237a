/*
 * Pairs a link's bold and underline flags with its click action.
 */
package com.lanrifen.util.spannable

import android.view.View

class SpannablePhrase(
    val withUnderline: Boolean,
    val withBold: Boolean,
    val clickListener: (View, String) -> Unit
)
