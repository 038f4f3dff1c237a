/*
 * Enumerates the supported languages, each paired with its two-letter ISO language code.
 */
package com.lanrifen.infrastructure.locale

import java.io.Serializable

enum class IFabLanguage(
    val langCode: String
): Serializable {
    ENGLISH("en"),
    GERMAN("de"),
    FRENCH("fr"),
    SPANISH("es"),
    CHINESE("zh"),
    ARABIAN("ar")
}
