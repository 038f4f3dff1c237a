/*
 * Reports a language pick with both the previous and the new language.
 */
package com.lanrifen.features.tutorial.language.ui

import com.lanrifen.model.LawLanguage

interface LanguageSelectedListener {

    fun onSelectedLanguage(oldLanguage: LawLanguage, language: LawLanguage)
}
