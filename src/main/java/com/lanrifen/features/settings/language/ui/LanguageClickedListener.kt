/*
 * Callbacks the language list uses to report selection and remove, download or update requests.
 */
package com.lanrifen.features.settings.language.ui

import com.lanrifen.model.LawLanguage

interface LanguageClickedListener {
    fun onLanguageClicked(language: LawLanguage)
    fun onRemoveLaw(language: LawLanguage)
    fun onDownloadLaw(language: LawLanguage)
    fun onUpdateLaw(language: LawLanguage)
}
