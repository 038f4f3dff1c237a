package com.lanrifen.domain

/**
 * Screens marked as visited in HawkManager; the feedback prompt is raised once all are visited.
 */
enum class IFabHomeScreens {
    LAWS_OF_THE_GAME,
    LAW_CHANGES,
    USER_FAVORITES,
    USER_NOTES
}
