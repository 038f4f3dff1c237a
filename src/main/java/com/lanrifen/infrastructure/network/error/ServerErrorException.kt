/*
 * Opens a failure result screen for a server error, showing the server's message when there is one
 * and a generic server error text otherwise.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.R
import com.lanrifen.infrastructure.result.ResultData

class ServerErrorException(
    private val errorDescription: String = ""
): IFabException {
    private fun provideDescription(context: Context): String {
        // The empty default and any empty message both fall back to the generic text, so, unlike
        // ClientErrorException, an empty description never reaches the screen.
        return errorDescription.ifEmpty { context.getString(R.string.error_error_global_server_error) }
    }

    override fun handle(context: Context) {
        ResultData.failureBuilder()
            .withTitle(R.string.error_title_server_error)
            .withDescription(provideDescription(context))
            .withPrimaryButton(R.string.btn_ok)
            .buildIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }
}
