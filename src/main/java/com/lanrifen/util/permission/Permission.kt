/*
 * Maps each supported permission to its Android manifest permission string, which is used both to
 * request it and to match results.
 */
package com.lanrifen.util.permission

import android.Manifest

enum class Permission(val asAndroidPermission: String) {
    NOTIFICATIONS(Manifest.permission.POST_NOTIFICATIONS),
    WRITE_FILE(Manifest.permission.WRITE_EXTERNAL_STORAGE),
    READ_FILE(Manifest.permission.READ_EXTERNAL_STORAGE),
    CAMERA(Manifest.permission.CAMERA);

    /**
     * Exact string comparison, used to check a returned result against the requested permission.
     */
    fun matchesAndroidPermission(permission: String) = asAndroidPermission == permission

    override fun toString() = "$name($asAndroidPermission)"
}
