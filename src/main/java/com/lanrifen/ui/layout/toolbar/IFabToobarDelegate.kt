/*
 * Lets a host apply the home-button icon and visibility changes the toolbar requests.
 */
package com.lanrifen.ui.layout.toolbar

import androidx.annotation.DrawableRes

interface IFabToobarDelegate {

    fun changeHomeButton(@DrawableRes iconResId: Int)

    fun hideHomeButton()

    fun showHomeButton()
}
