// Stand-in for Firebase Messaging's RemoteMessage: a push with its data payload and optional
// notification block, built directly by whoever delivers it.
package com.google.firebase.messaging

class RemoteMessage(
    val data: Map<String, String> = emptyMap(),
    val notification: Notification? = null
) {
    class Notification(val title: String?, val body: String?)
}
