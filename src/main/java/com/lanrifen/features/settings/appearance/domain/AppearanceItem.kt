package com.lanrifen.features.settings.appearance.domain

import com.lanrifen.ui.list.ListItem

/**
 * List row for one appearance mode.
 */
data class AppearanceItem(val mode: AppearanceMode) : ListItem
