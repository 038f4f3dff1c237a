/*
 * Screen opened first; PrepareMainMenuState treats every value except SETTINGS as HOME.
 */
package com.lanrifen.features.main.domain

enum class PreselectedScreen {
    HOME,
    SETTINGS,
}
