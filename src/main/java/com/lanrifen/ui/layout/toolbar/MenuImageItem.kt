package com.lanrifen.ui.layout.toolbar

import androidx.annotation.DrawableRes

/**
 * Both values are fixed at construction and cannot be replaced.
 */
class MenuImageItem(
        /** The drawable associated to this action item. */
        @DrawableRes val iconResId: Int,
        /** The listener notified when this action is triggered. */
        val listenerClicked: MenuClickedActionListener)
