/*
 * Keeps one device identifier in default shared preferences, creating it through DeviceInfo on
 * first request and reusing it afterwards until it is reset.
 */
package com.lanrifen.util.device

import android.content.Context
import android.preference.PreferenceManager

object Identifier {

    private const val KEY_IDENTIFIER = "device_identifier"

    private fun getIdentifier(context: Context, onlyMacAddress: Boolean): String {
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        // Once the key exists, the stored value is returned and no new id is generated.
        return if (sharedPreferences.contains(KEY_IDENTIFIER)) {
            sharedPreferences.getString(KEY_IDENTIFIER, "")!!
        } else {
            val identifier = DeviceInfo.generateDeviceId(context, onlyMacAddress)
            // commit() writes synchronously, so the stored value is in place before the id is
            // returned.
            sharedPreferences.edit().putString(KEY_IDENTIFIER, identifier).commit()
            identifier
        }
    }

    fun getIdentifier(context: Context): String {
        // Passing false mixes a timestamp into the hash, so an id generated after a reset differs
        // from the previous one.
        return getIdentifier(context, false)
    }

    /**
     * Removing the key makes the next getIdentifier call generate and store a fresh id.
     */
    fun resetIdentifier(context: Context) {
        with(PreferenceManager.getDefaultSharedPreferences(context).edit()) {
            remove(KEY_IDENTIFIER)
            apply()
        }
    }
}
