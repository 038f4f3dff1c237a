/*
 * Opens a result screen with a no-server-connection icon, title and description when the host
 * cannot be reached.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.R
import com.lanrifen.infrastructure.result.ResultData

class HostErrorException: IFabException {
    override fun handle(context: Context) {
        // customBuilder takes the icon directly, unlike the failureBuilder used elsewhere; the
        // same new-task and clear-top flags apply.
        ResultData.customBuilder(R.drawable.ic_result_server_no_connection)
            .withTitle(R.string.error_title_no_server_connection)
            .withDescription(context.getString(R.string.error_desc_no_server_connection))
            .withPrimaryButton(R.string.btn_ok)
            .buildIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }
}
