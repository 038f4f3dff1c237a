/*
 * Holds a label as either literal text or a string resource, resolved with a Context when shown.
 * Text wins over the resource, and when both are absent the label is an empty string.
 */
package com.lanrifen.util

import android.content.Context
import androidx.annotation.StringRes

import java.io.Serializable

data class IFabLabel(
    private val text: String? = null,
    @StringRes private val resId: Int? = null
) : Serializable {

    fun getLabel(context: Context): String {
        return when {
            text != null -> text
            resId != null -> context.getString(resId)
            else -> ""
        }
    }

    fun isNotEmpty(): Boolean {
        return (resId != null && resId > 0) || !(text.isNullOrEmpty())
    }
}
