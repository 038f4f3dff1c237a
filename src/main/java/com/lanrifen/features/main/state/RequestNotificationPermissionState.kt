/*
 * When applied, asks for the notifications permission through permissionsUtil, using the activity
 * as context. Both the granted and the denied callbacks are empty, and no next state is set, so
 * the answer changes nothing here.
 */
package com.lanrifen.features.main.state

import com.lanrifen.IFABApp
import com.lanrifen.features.main.MainActivity
import com.lanrifen.util.permission.Permission
import com.lanrifen.util.permission.PermissionRequest

class RequestNotificationPermissionState : AbstractMainActivityState() {

    override fun onAppliedState(stateContext: MainActivity) {
        super.onAppliedState(stateContext)
        requestShowNotification()
    }

    private fun requestShowNotification() {
        // 125 is the request code of the notification permission request
        val requestShowNotification = PermissionRequest.Builder(125, Permission.NOTIFICATIONS)
            .onGranted { }
            .onDenied { }
            .build()
        IFABApp.daggerComponent.permissionsUtil.checkPermission(stateContext, requestShowNotification)
    }
}
