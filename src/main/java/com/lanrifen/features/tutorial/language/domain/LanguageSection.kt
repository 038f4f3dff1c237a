package com.lanrifen.features.tutorial.language.domain

import com.lanrifen.ui.list.ListItem

/**
 * Header row of one language type. Rows are equal by type alone, so refreshItem replaces the
 * header with a newly localized message.
 */
class LanguageSection(private val type: LanguageType, val message: String) : ListItem {

    override fun equals(other: Any?) = other is LanguageSection && other.type == type

    override fun hashCode() = type.hashCode()
}
