/*
 * Checked exception for a permission result whose request code has no stored request.
 */
package com.lanrifen.util.permission

internal class UnknownPermissionRequestException(detailMessage: String) : Exception(detailMessage) {
}
