package app.analytics

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Holds the Firebase Remote Config instance (the application sets it up on start). */
class RemoteConfigManager {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
