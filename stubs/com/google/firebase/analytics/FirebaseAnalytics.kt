// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics) until the served
// library and its Play services measurement parts are in the build: keeps the user properties in
// memory, sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    val userProperties = HashMap<String, String?>()
    var collectionEnabled = true
        private set

    fun setUserProperty(name: String, value: String?) {
        userProperties[name] = value
    }

    /** Keeps the logged events in memory (name and parameters); sends nothing. */
    val loggedEvents = ArrayList<Pair<String, Bundle?>>()

    fun logEvent(name: String, params: Bundle?) {
        loggedEvents.add(name to params)
    }

    /** No app instance id without the measurement service: a task done with null. */
    fun getAppInstanceId(): com.google.android.gms.tasks.Task<String?> = com.google.android.gms.tasks.Tasks.forResult(null)

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
