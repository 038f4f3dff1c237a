/*
 * Base state bound to an IFabActivity, with hooks for lifecycle, back press, activity results and
 * permission results. Each Handled method returns false by default, meaning the event was not
 * consumed. Lock and unlock requests go to the activity stored by the last state callback.
 */
package com.lanrifen.infrastructure.state

import android.content.Intent
import com.lanrifen.IFABApp
import com.lanrifen.infrastructure.activity.IFabActivity
import com.lanrifen.infrastructure.network.LockableRequest
import com.lanrifen.model.LawLanguage
import com.lanrifen.util.permission.UnknownPermissionRequestException
import com.orhanobut.logger.Logger

abstract class ActivityState<STATE_CONTEXT : IFabActivity<Any, *, *>> : AbstractState<STATE_CONTEXT>(), LockableRequest {

	open fun onBackPressHandled(): Boolean {
		return false
	}

	open fun onActivityResumed() {}

	open fun onActivityPaused() {}

	open fun onActivityDestroy() {}

	open fun onActivityResultHandled(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
		return false
	}

	fun provideLang(): LawLanguage {
		return IFABApp.daggerComponent.appStateUtil.provideCurrentLang()
	}

	/**
	 * Returns true only when the permissions util accepts the request code. An
	 * UnknownPermissionRequestException is logged and reported as unhandled.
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
	 * stateContext is lateinit, so locking before the state has been applied throws.
	 */
	override fun lock() {
		stateContext.lock()
	}

	/**
	 * Success and failure both just unlock the activity.
	 */
	override fun unlockOnSuccess() {
		stateContext.unlock()
	}

	override fun unlockOnFailure() {
		stateContext.unlock()
	}
}
