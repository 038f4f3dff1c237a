/*
 * Carries the reader text size as a settings list item.
 */
package com.lanrifen.features.settings.menu.domain

import com.lanrifen.ui.list.ListItem

class SettingsTextSize(val size: Float) : ListItem
