package com.lanrifen.features.tutorial.language.domain

import androidx.annotation.StringRes
import com.lanrifen.R

/**
 * Entity indicate what type of language is - official or other.
 *
 * @property labelTextRes title for list of languages (with official label or with other label)
 */
enum class LanguageType(@StringRes val labelTextRes: Int) {
    OFFICIAL(R.string.label_languages_official),
    OTHER(R.string.label_languages_other)
}
