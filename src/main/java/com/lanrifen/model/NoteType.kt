/*
 * Enumerates exactly two note kinds; adding one widens every exhaustive when over it.
 */
package com.lanrifen.model

enum class NoteType {
    COMMENT, HIGHLIGHT
}
