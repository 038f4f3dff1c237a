package com.lorlatec.bundlesaver

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Parcel
import java.util.UUID
import java.util.WeakHashMap

/**
 * 512 * 1024 = 524288 bytes.
 */
const val DEFAULT_BUNDLE_SIZE_LIMIT_BYTES = 512 * 1024

/**
 * Keeps an activity's saved state in memory when it is larger than DEFAULT_BUNDLE_SIZE_LIMIT_BYTES,
 * so it does not go through the system bundle; only a key is saved there instead.
 */
object BundleManager {

    private const val KEY_BUNDLE_ID = "com.lorlatec.bundlesaver.BUNDLE_ID"

    private val savedBundles = HashMap<String, Bundle>()
    private val activityKeys = WeakHashMap<Activity, String>()

    /**
     * Drops the state kept for an activity that finishes, since it will not be restored.
     */
    fun initialize(app: Application) {
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {
                if (activity.isFinishing) activityKeys.remove(activity)?.let { savedBundles.remove(it) }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Puts the kept state back into the bundle the activity is created with.
     */
    fun restoreInstanceState(activity: Activity, state: Bundle?) {
        val key = state?.getString(KEY_BUNDLE_ID) ?: return
        state.remove(KEY_BUNDLE_ID)
        savedBundles.remove(key)?.let { state.putAll(it) }
    }

    fun saveInstanceState(activity: Activity, outState: Bundle) {
        if (sizeOf(outState) <= DEFAULT_BUNDLE_SIZE_LIMIT_BYTES) return
        val key = activityKeys.getOrPut(activity) { UUID.randomUUID().toString() }
        savedBundles[key] = Bundle(outState)
        outState.clear()
        outState.putString(KEY_BUNDLE_ID, key)
    }

    private fun sizeOf(bundle: Bundle): Int {
        val parcel = Parcel.obtain()
        return try {
            parcel.writeBundle(bundle)
            parcel.dataSize()
        } finally {
            parcel.recycle()
        }
    }
}
