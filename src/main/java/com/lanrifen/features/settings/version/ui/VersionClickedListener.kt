/*
 * Callback for when a law version is picked from a list.
 */
package com.lanrifen.features.settings.version.ui

import com.lanrifen.domain.LawVersion

interface VersionClickedListener {
    fun onVersionClicked(version: LawVersion)
}
