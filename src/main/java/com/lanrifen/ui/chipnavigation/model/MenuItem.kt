package com.lanrifen.ui.chipnavigation.model

import android.graphics.PorterDuff
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One item of the bottom navigation bar, as [com.lanrifen.ui.chipnavigation.ChipMenuItemView] shows it.
 */
data class MenuItem(
    val id: Int,
    val enabled: Boolean,
    val title: CharSequence,
    @ColorInt val textColor: Int,
    @DrawableRes val icon: Int,
    @ColorInt val iconColor: Int,
    @ColorInt val unselectedColor: Int,
    @ColorInt val disabledColor: Int,
    @ColorInt val badgeColor: Int,
    val tintMode: PorterDuff.Mode?
)
