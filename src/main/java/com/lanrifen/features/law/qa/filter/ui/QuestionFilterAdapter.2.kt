package com.lanrifen.features.law.qa.filter.ui

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/**
 * Recursively enables/disables View and it's children view.
 * @param enabled enable state.
 */
fun View.setAllEnabled(enabled: Boolean) {
    this.isEnabled = enabled
    // Only ViewGroups have children; for any other View the recursion stops here.
    if (this is ViewGroup) children.forEach { child -> child.setAllEnabled(enabled) }
}
