/*
 * Optional toolbar hook; by default it changes nothing and reports results as unhandled.
 */
package com.lanrifen.ui

import android.app.Activity
import androidx.appcompat.widget.Toolbar

interface ToolbarEnrichment {
    fun enrichToolbar(toolbar: Toolbar?, activity: Activity) = Unit

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int): Boolean = false
}
