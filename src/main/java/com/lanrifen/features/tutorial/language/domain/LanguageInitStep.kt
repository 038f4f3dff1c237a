/*
 * Two ordered tutorial steps, each paired with the message string shown while that step is active.
 */
package com.lanrifen.features.tutorial.language.domain

import androidx.annotation.StringRes
import com.lanrifen.R

enum class LanguageInitStep(@StringRes val labelTextRes: Int) {
    SELECT_MAIN_LANGUAGE(R.string.tutorial_message_init_language_first_step),
    DOWNLOAD_LANGUAGE(R.string.tutorial_message_init_language_second_step)
}
