/*
 * Writes user properties to Firebase Analytics and subscriber attributes to RevenueCat, reading
 * values from the settings store and its SharedPreferences. Each method stands alone and can be
 * called in any order, and every value is turned into a string because both destinations take
 * string values.
 */
package common

import android.content.Context
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import com.google.firebase.analytics.FirebaseAnalytics
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Purchases
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Sets the analytics user properties: the user's settings on start, the session properties on
 * every process start, and the premium state once RevenueCat answers.
 */
class AnalyticsUserPropertyManager(val context: Context, val sharePreferenceStore: SettingsStore) {
    val userPropertyLogger: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
    /**
     * A SupervisorJob keeps one failing child coroutine from cancelling the others or the scope
     * itself.
     */
    val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun logUserProperties() {
        userPropertyLogger.setUserProperty("language_index", sharePreferenceStore.getIndexLanguage().toString())
        userPropertyLogger.setUserProperty("theme_index", sharePreferenceStore.getIndexTheme().toString())
    }

    fun logSettingProperties() {
        val preferences = sharePreferenceStore.sharedPreferences
        // These defaults (1 and false) are logged when the user never changed the setting.
        userPropertyLogger.setUserProperty("first_day_of_week", preferences.getInt("KEY_INDEX_FIRST_DAY_OF_WEEK", 1).toString())
        userPropertyLogger.setUserProperty("display_24h", preferences.getBoolean("KEY_DISPLAY_24H", false).toString())
    }

    /** Copies the session properties to the RevenueCat subscriber attributes. */
    suspend fun uploadUserProperties() {
        val preferences = sharePreferenceStore.sharedPreferences
        // Returns before reaching the shared instance while RevenueCat is not configured, so
        // nothing is uploaded.
        if (!Purchases.isConfigured) return
        Purchases.sharedInstance.setAttributes(
            mapOf(
                "session_count" to preferences.getInt("KEY_SESSION_COUNT", 0).toString(),
                "last_open_date" to preferences.getString("KEY_LAST_OPEN_DATE", "")
            )
        )
    }

    fun onCustomerInfoReceived(customerInfo: CustomerInfo) {
        // A missing entitlement gives null, and an inactive one gives false; both are logged as
        // "false".
        val entitlement = customerInfo.entitlements.all[context.getString(R.string.entitlements_id)]
        userPropertyLogger.setUserProperty("is_premium", (entitlement?.isActive == true).toString())
    }
}
