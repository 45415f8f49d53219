package app.analytics

import calendar.settings.SettingsStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Holds the Firebase Remote Config instance (the application sets it up on start). */
class RemoteConfigManager(val settings: SettingsStore) {
    val remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /** The fetched "ads_display_delay_days"; nothing is fetched here (no network), so null. */
    fun getAdsDisplayDelayDaysFromRemote(): Long? = null
}
