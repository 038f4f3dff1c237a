/*
 * Opens a failure result screen for a client-side error, showing the given description or a
 * generic text. The flags start the screen in a new task and clear activities above it, so a
 * non-activity context can launch it.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.R
import com.lanrifen.infrastructure.result.ResultData

class ClientErrorException(
    private val errorDescription: String?
): IFabException {
    override fun handle(context: Context) {
        // Only null falls back to the generic text; an empty string is shown as it is.
        val description = errorDescription ?: context.getString(R.string.error_desc_empty_message)
        ResultData.failureBuilder()
            .withTitle(R.string.error_title)
            .withDescription(description)
            .withPrimaryButton(R.string.btn_ok)
            .buildIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }
}
