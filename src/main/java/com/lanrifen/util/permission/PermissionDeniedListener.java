package com.lanrifen.util.permission;

/**
 * Listener for responding to permission denials
 */
public interface PermissionDeniedListener
{
	/**
	 * Do something when the permission has been denied
	 */
	void onPermissionDenied();
}
