/*
 * Opens a result screen with a no-Wi-Fi icon for a missing network connection, confirmed by a
 * single OK button.
 */
package com.lanrifen.infrastructure.network.error

import android.content.Context
import android.content.Intent
import com.lanrifen.R
import com.lanrifen.infrastructure.result.ResultData

class NetworkErrorException : IFabException {
    override fun handle(context: Context) {
        ResultData.customBuilder(R.drawable.ic_result_wifi_no_connection)
            .withTitle(R.string.error_title_no_network)
            .withDescription(R.string.error_desc_no_network)
            .withPrimaryButton(R.string.btn_ok)
            .buildIntent(context)
            .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
            .let { context.startActivity(it) }
    }
}
