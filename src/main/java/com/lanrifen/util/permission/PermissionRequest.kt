/*
 * Ties one Permission to a request code and optional granted and denied listeners. PermissionsUtil
 * asks the system through performRequest and later calls onPermissionGranted or onPermissionDenied
 * with the outcome.
 */
package com.lanrifen.util.permission

import android.app.Activity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

class PermissionRequest private constructor(
    internal val requestCode: Int,
    internal val permission: Permission
) {

    private var grantedListener: PermissionGrantedListener? = null
    private var deniedListener: PermissionDeniedListener? = null

    /**
     * Does nothing when no listener was set; the same holds for the denied listener.
     */
    internal fun onPermissionGranted() {
        grantedListener?.onPermissionGranted()
    }

    internal fun onPermissionDenied() {
        deniedListener?.onPermissionDenied()
    }

    internal fun performRequest(activity: Activity) {
        // Exactly one permission is requested; the system returns the request code with the result
        // so the stored request can be found again.
        ActivityCompat.requestPermissions(activity, arrayOf(permission.asAndroidPermission), requestCode)
    }

    internal fun performRequest(fragment: Fragment) {
        fragment.requestPermissions(arrayOf(permission.asAndroidPermission), requestCode)
    }

    override fun toString() = "PermissionRequest{requestCode=$requestCode, permission=$permission}"

    class Builder(requestCode: Int, permission: Permission) {

        /**
         * Created once per Builder and returned by build without copying, so an onGranted or
         * onDenied call after build still changes the built request.
         */
        private val instance: PermissionRequest = PermissionRequest(requestCode, permission)

        fun onGranted(permissionGrantedListener: PermissionGrantedListener): Builder {
            instance.grantedListener = permissionGrantedListener
            return this
        }

        fun onDenied(permissionDeniedListener: PermissionDeniedListener): Builder {
            instance.deniedListener = permissionDeniedListener
            return this
        }

        fun build(): PermissionRequest {
            return instance
        }
    }
}
