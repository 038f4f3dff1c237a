/*
 * Maps a link's text to its styling and click action, or null when none applies.
 */
package com.lanrifen.util.spannable

fun interface SpannableConfigProvider {

    fun provideSpannableConfig(key: String): SpannablePhrase?

}
