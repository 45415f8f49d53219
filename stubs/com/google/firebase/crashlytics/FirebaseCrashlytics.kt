// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics): the real
// getInstance() needs a FirebaseApp made from google-services values the app does not ship, and
// would upload reports. Keeps the collection switch only; records and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = true
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
