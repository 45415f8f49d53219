// Stand-in for the preference keys of the Firebase Sessions settings cache (not served): the one
// long key that DatabaseAction kind 0 writes, the time the cached settings were fetched.
package app.core

import androidx.datastore.preferences.core.longPreferencesKey

object StoreKeys {
    val longKey = longPreferencesKey("firebase_sessions_cache_updated_time")
}
