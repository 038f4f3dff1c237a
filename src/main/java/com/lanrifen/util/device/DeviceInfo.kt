/*
 * Builds a device identifier by hashing the Wi-Fi MAC address with MD5, optionally mixed with the
 * current time. Any exception on that path yields a random UUID instead, so a caller always gets a
 * string back.
 */
package com.lanrifen.util.device

import android.content.Context
import android.net.wifi.WifiManager
import java.security.MessageDigest
import java.util.UUID
import org.joda.time.DateTime

object DeviceInfo {

    fun generateDeviceId(context: Context, onlyMacAddress: Boolean): String {
        return try {
            if (onlyMacAddress) {
                md5(getWifiMacAddress(context))
            } else {
                // Appending the current millis makes each call give a different hash, even on the
                // same device.
                md5(getWifiMacAddress(context).plus(DateTime.now().millis))
            }
        } catch (e: Exception) {
            UUID.randomUUID().toString()
        }
    }

    private fun getWifiMacAddress(context: Context): String {
        val manager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        return manager.connectionInfo.macAddress
    }

    private fun md5(string: String): String {
        val digest = MessageDigest.getInstance("MD5")
        digest.update(string.toByteArray())
        val hexStringBuilder = StringBuilder()

        for (part in digest.digest()) {
            // Each byte becomes unpadded hex, so 0x0A adds "a" rather than "0a" and the result may
            // be shorter than 32 characters.
            hexStringBuilder.append(Integer.toHexString(part.toInt() and 0xFF))
        }

        return hexStringBuilder.toString()
    }
}
