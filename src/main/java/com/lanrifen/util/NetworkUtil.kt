/*
 * Reports connectivity from the deprecated active-network info; no active network counts as
 * unavailable.
 */
package com.lanrifen.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkUtil(private val context: Context) {

    /**
     * True when the device has a connected network.
     */
    @Suppress("DEPRECATION")
    fun isAvailable(): Boolean {
        val connMgr = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connMgr.activeNetworkInfo?.isConnected == true
    }
}
