/*
 * Feeds push messages straight into the messaging service's onMessageReceived and reads back what
 * it posted, using Robolectric's shadows of NotificationManager and PendingIntent. The receive
 * helper returns the notification posted under id 0 together with the intent its tap would send.
 */
package com.lanrifen.util.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.lanrifen.AppTest
import com.lanrifen.R
import com.lanrifen.features.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class IFABFirebaseMessagingServiceTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun receive(message: RemoteMessage): Pair<Notification, Intent> {
        Robolectric.setupService(IFABFirebaseMessagingService::class.java).onMessageReceived(message)
        // Both receives read id 0, so the second call sees the notification that replaced the
        // first.
        val notification = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotification(0)
        return notification to shadowOf(notification.contentIntent).savedIntent
    }

    // J31: a push is shown with its title/text; a tap opens its websiteUrl, else the app's launcher
    @Test
    fun pushIsShownAndItsTapOpensTheLinkOrTheApp() {
        val url = backend.baseUrl() + "page/presentation"
        val (withLink, linkTap) = receive(RemoteMessage(mapOf("websiteUrl" to url), RemoteMessage.Notification("New laws", "Season 2024/25")))
        assertEquals("New laws" to "Season 2024/25",
            withLink.extras.getString(Notification.EXTRA_TITLE) to withLink.extras.getString(Notification.EXTRA_TEXT))
        assertEquals(Intent.ACTION_VIEW to url, linkTap.action to linkTap.dataString)

        // A message with no data and no notification falls back to the app name as its title, and
        // tapping it opens the splash screen.
        val (plain, appTap) = receive(RemoteMessage())
        assertEquals(app.getString(R.string.app_name), plain.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(SplashActivity::class.java.name, appTap.component?.className)
    }
}
