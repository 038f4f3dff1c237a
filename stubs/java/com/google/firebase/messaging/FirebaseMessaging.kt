// Stand-in for Firebase Messaging, which needs Google Play services, a google-services config and
// Google's servers: it keeps the set of subscribed push topics in memory.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {

    private val topics = linkedSetOf<String>()

    /** A copy of the topics subscribed now. */
    val subscribedTopics: Set<String>
        @Synchronized get() = topics.toSet()

    @Synchronized
    fun subscribeToTopic(topic: String) {
        topics.add(topic)
    }

    @Synchronized
    fun unsubscribeFromTopic(topic: String) {
        topics.remove(topic)
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance() = instance
    }
}
