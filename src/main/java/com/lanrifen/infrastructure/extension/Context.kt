/*
 * Resolves a theme attribute, following references, and returns the resolved TypedValue's data,
 * which the annotation marks as a color int.
 */
package com.lanrifen.infrastructure.extension

import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt

@ColorInt
fun Context.getValueFromAttr(@AttrRes attr: Int): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attr, typedValue, true)
    return typedValue.data
}
