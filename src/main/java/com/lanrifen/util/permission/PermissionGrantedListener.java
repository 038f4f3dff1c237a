package com.lanrifen.util.permission;

/**
 * Listener for responding to permission grants
 */
public interface PermissionGrantedListener
{
	/**
	 * Do something when the permission has been granted
	 */
	void onPermissionGranted();
}
