/*
 * Checks and requests single Android runtime permissions, keeping each pending PermissionRequest
 * keyed by its request code until its result arrives. checkPermission calls the granted listener
 * at once if the permission is held; otherwise it stores the request, asks the system through an
 * Activity or Fragment, and records the permission as asked. The host passes the system's result
 * to tryHandleRequestPermissionResult, which finds the stored request, checks that the permission
 * matches, calls the matching listener and removes the request. cleanup drops all pending requests
 * and the asked set.
 */
package com.lanrifen.util.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.collection.SparseArrayCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import java.util.Arrays
import java.util.HashSet

class PermissionsUtil(private val context: Context) {

    /**
     * Permissions for which a system request was made; emptied only by cleanup.
     */
    private val askedPermissions = HashSet<Permission>()
    /**
     * Pending requests by request code; saving a second request with the same code replaces the
     * first.
     */
    private val permissionRequests = SparseArrayCompat<PermissionRequest>()

    fun hasPermissionGranted(permission: Permission) = ContextCompat.checkSelfPermission(
        context,
        permission.asAndroidPermission
    ) == PackageManager.PERMISSION_GRANTED

    fun checkPermission(activity: Activity, permissionRequest: PermissionRequest) {
        if (hasPermissionGranted(permissionRequest.permission)) {
            permissionRequest.onPermissionGranted()
            return
        }

        // Stored before asking so the later result can find it by request code.
        saveRequest(permissionRequest)

        permissionRequest.performRequest(activity)

        askedPermissions.add(permissionRequest.permission)
    }

    fun checkPermission(fragment: Fragment, permissionRequest: PermissionRequest) {
        if (hasPermissionGranted(permissionRequest.permission)) {
            permissionRequest.onPermissionGranted()
            return
        }

        saveRequest(permissionRequest)

        permissionRequest.performRequest(fragment)

        askedPermissions.add(permissionRequest.permission)
    }

    fun cleanup() {
        askedPermissions.clear()
        permissionRequests.clear()
    }

    @Throws(UnknownPermissionRequestException::class)
    fun tryHandleRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Throws before the lookup, so a stored request with this code is not removed.
        if (permissions.size > 1) {
            throw UnsupportedOperationException(
                String.format(
                    "Handling multiple permissions at once is not currently supported. Got: %s",
                    Arrays.toString(permissions)
                )
            )
        }

        // Throws UnknownPermissionRequestException when nothing is stored for the code, for
        // example after cleanup or when the result was already handled.
        val request = findByRequestCode(requestCode)

        try {
            val permission = request.permission
            // An empty result, as Android delivers when the request is interrupted, calls neither
            // listener, but finally still removes the request.
            if (permissions.isEmpty() || grantResults.isEmpty()) return

            val permissionName = permissions[0]
            val grantResult = grantResults[0]

            if (!permission.matchesAndroidPermission(permissionName)) {
                throw IllegalStateException(
                    String.format(
                        "For request code %s, expected '%s'. Got '%s'. It should never happen.",
                        requestCode,
                        permission.asAndroidPermission,
                        permissions[0]
                    )
                )
            }

            if (grantResult == PackageManager.PERMISSION_GRANTED) {
                request.onPermissionGranted()
                return
            }
            request.onPermissionDenied()
        } finally {
            // Runs on every path once the lookup succeeded, including the mismatch throw, so each
            // stored request is handled at most once.
            deleteRequest(request)
        }
    }

    @Throws(UnknownPermissionRequestException::class)
    private fun findByRequestCode(requestCode: Int): PermissionRequest {
        return permissionRequests.get(requestCode) ?: throw UnknownPermissionRequestException(
            String.format(
                "Could not find permission request with request code = '$requestCode'"
            )
        )
    }

    private fun saveRequest(permissionRequest: PermissionRequest) {
        permissionRequests.put(permissionRequest.requestCode, permissionRequest)
    }

    private fun deleteRequest(permissionRequest: PermissionRequest) {
        permissionRequests.delete(permissionRequest.requestCode)
    }

}
