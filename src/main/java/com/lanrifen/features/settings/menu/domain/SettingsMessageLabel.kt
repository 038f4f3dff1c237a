/*
 * Holds a string resource as a settings list item.
 */
package com.lanrifen.features.settings.menu.domain

import androidx.annotation.StringRes
import com.lanrifen.ui.list.ListItem

data class SettingsMessageLabel(@StringRes val label: Int) : ListItem
