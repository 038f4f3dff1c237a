/*
 * Sends the user to the update screen; CLEAR_TASK with NEW_TASK removes every activity in the task
 * first, so back cannot return to earlier screens.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.features.update.UpdateActivity

class UpdateRequiredException: IFabException {
    override fun handle(context: Context) {
        Intent(context, UpdateActivity::class.java)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }
}
