/*
 * Opens a failure result screen with a timeout title and description and an OK button, started in
 * a new task above cleared activities.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.R
import com.lanrifen.infrastructure.result.ResultData

class TimeoutException : IFabException {
    override fun handle(context: Context) {
        ResultData.failureBuilder()
                .withTitle(R.string.error_title_timeout)
                .withDescription(context.getString(R.string.error_desc_timeout))
                .withPrimaryButton(R.string.btn_ok)
                .buildIntent(context)
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .let { context.startActivity(it) }
    }
}
