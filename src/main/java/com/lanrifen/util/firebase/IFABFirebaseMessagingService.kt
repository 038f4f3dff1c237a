/*
 * Turns each incoming Firebase message into a system notification. The message is wrapped in
 * IFABPushNotification, which supplies the title, text, channel and tap action. The notification
 * is then shown. On Android O and later, the channel is registered first, because notifications
 * there are posted to a channel.
 */
package com.lanrifen.util.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lanrifen.R

class IFABFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // The wrapper is built once per message and reads the payload in its constructor.
        showNotification(IFABPushNotification(this, remoteMessage))
    }

    private fun showNotification(push: IFABPushNotification) {

        // Auto-cancel removes the notification when it is tapped; the content intent opens either
        // the message's URL or the app.
        val notification = NotificationCompat.Builder(this, push.channelId)
            .setSmallIcon(R.drawable.ic_notification_logo_ifab)
            .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
            .setContentTitle(push.notificationTitle)
            .setContentText(push.notificationText)
            .setAutoCancel(true)
            .setVibrate(longArrayOf(500, 500))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(push.provideIntent(this))
            .build()

        // Channels exist only from API 26. Creating a channel with an ID that already exists does
        // not add a second channel, so repeating this step for every message is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(push)
        }

        with(NotificationManagerCompat.from(this)) {
            // The fixed ID 0 makes each new push replace the one already shown instead of
            // stacking.
            notify(0, notification)
        }
    }

    private fun createNotificationChannel(push: IFABPushNotification) {
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        val channel = NotificationChannel(push.channelId, push.channelName, importance)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }
}
