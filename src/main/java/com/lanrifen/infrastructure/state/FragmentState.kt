/*
 * Fragment version of the state base, with hooks for resume, destroy, activity results and
 * permission results. Lock requests go to the fragment stored by the last state callback.
 */
package com.lanrifen.infrastructure.state

import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.infrastructure.fragment.IFabFragment
import com.lanrifen.infrastructure.network.LockableRequest
import com.lanrifen.util.permission.UnknownPermissionRequestException
import com.orhanobut.logger.Logger

abstract class FragmentState<STATE_CONTEXT : IFabFragment<*, *, *>> : AbstractState<STATE_CONTEXT>(), LockableRequest {

	open fun onFragmentResumed() {}

	open fun onFragmentDestroy() {}

	open fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
		return false
	}

	/**
	 * Works like the activity version: it returns true when the permissions util takes the request
	 * code, and false after logging an unknown one.
	 */
	fun onRequestPermissionsResultHandled(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
		try {
			IFABApp.daggerComponent.permissionsUtil.tryHandleRequestPermissionResult(requestCode, permissions, grantResults)
			return true
		} catch (e: UnknownPermissionRequestException) {
			Logger.w("Permission result for request code '%s' not handled by state", requestCode)
		}

		return false
	}

	/**
	 * This throws if called before the state is applied, because stateContext is lateinit.
	 */
	override fun lock() {
		stateContext.lock()
	}

	override fun unlockOnSuccess() {
		stateContext.unlock()
	}

	override fun unlockOnFailure() {
		stateContext.unlock()
	}
}
