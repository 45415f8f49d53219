/*
 * Passes the SharedPreferences to AppUtils and also exposes the same instance as the public
 * preferences property.
 */
package preferences

import android.content.SharedPreferences
import app.cache.sync.AppUtils

class PreferencesWrapper(sharedPreferences: SharedPreferences) : AppUtils(sharedPreferences) {
    val preferences: SharedPreferences = sharedPreferences
}
