package com.lanrifen.infrastructure.extension

import android.view.View

/**
 * Holder form of the view extensions, for callers that name it.
 */
object ViewExtensions {
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)
}
