/*
 * Callback through which the settings adapter reports a tapped menu row.
 */
package com.lanrifen.features.settings.menu.ui

import android.view.View
import com.lanrifen.features.settings.menu.domain.SettingsMenuItem

interface SettingsItemClickedListener {

    fun onSettingsItemClicked(view: View, menuItem: SettingsMenuItem)
}
