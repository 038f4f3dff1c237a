package com.lanrifen.util

/**
 * For example, create(" | ", " A ", null, " ", "B") gives "A | B".
 */
object ScreenTitleFactory {

    /** Joins the trimmed, non-blank sections with the separator. */
    fun create(separator: String, vararg sections: String?) = sections
        .map { it?.trim() }
        .filterNot { it.isNullOrBlank() }
        .joinToString(separator)

}
