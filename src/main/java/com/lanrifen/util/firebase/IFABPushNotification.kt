/*
 * Reads a Firebase message into the values needed to show a notification and builds the pending
 * intent that runs when it is tapped. Title and text fall back to the app name, and the website
 * URL comes from the data payload.
 */
package com.lanrifen.util.firebase

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.messaging.RemoteMessage
import com.lanrifen.R

class IFABPushNotification(context: Context, remoteMessage: RemoteMessage) {

    companion object {
        private const val IFAB_CHANNEL_ID = "IFAB"
        private const val IFAB_NAME = "IFAB Notification"

        private const val TITLE_KEY = "title"
        private const val BODY_KEY = "body"
        private const val WEBSITE_URL = "websiteUrl"
    }

    /**
     * A message without a notification block, or without a title, shows the app name.
     */
    val notificationTitle: String =
        remoteMessage.notification?.title ?: context.getString(R.string.app_name)

    val notificationText: String =
        remoteMessage.notification?.body ?: context.getString(R.string.app_name)

    /**
     * Null when the data payload has no websiteUrl entry, which selects the app-launch branch
     * below.
     */
    val notificationWebsiteUrl: String? = remoteMessage.data[WEBSITE_URL]

    val channelId: String
        get() = IFAB_CHANNEL_ID

    val channelName: String
        get() = IFAB_NAME

    fun provideIntent(context: Context): PendingIntent {
        // With a URL, a tap opens it through ACTION_VIEW in any app that handles it.
        if (notificationWebsiteUrl != null) {
            return PendingIntent.getActivity(
                context, 0, Intent(Intent.ACTION_VIEW, Uri.parse(notificationWebsiteUrl)),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            val intent =
                context.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                    // Clearing the package and adding these flags brings an existing app task to
                    // the front, or starts the app fresh.
                    setPackage(null)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                }

            // Request code 0 with FLAG_UPDATE_CURRENT means the latest push replaces the intent of
            // any earlier pending intent with the same code; FLAG_IMMUTABLE is required from
            // Android 12.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        }
    }
}
