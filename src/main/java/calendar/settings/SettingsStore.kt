package calendar.settings

import android.content.Context
import android.content.SharedPreferences
import app.analytics.PurchaseState

/**
 * The app's settings over one SharedPreferences file. The same store is named
 * storage.SharePreferenceStore and preference.SharePreferenceStore by some callers, and is reached
 * through createPrefsStore(), sharePreferenceStore(), provideSharePreferenceStore().
 */
class SettingsStore(context: Context) {
    val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)

    /** 0 until the first start has written its defaults. */
    fun getTimeFirstInstall(): Long = sharedPreferences.getLong("KEY_TIME_FIRST_INSTALL", 0L)

    fun getIndexLanguage(): Int = getLanguageIndex()

    fun getIndexTheme(): Int = sharedPreferences.getInt("KEY_INDEX_THEME", 0)

    /** Default reminders of timed events: option indexes joined by ", " (read back by parseIntList). */
    fun setPrimarySetting(value: String) {
        sharedPreferences.edit().putString("KEY_NOTIFICATION_OPTIONS", value).apply()
    }

    /** Default reminders of all-day events, in the same form. */
    fun setSecondarySetting(value: String) {
        sharedPreferences.edit().putString("KEY_ALL_DAY_NOTIFICATION_OPTIONS", value).apply()
    }

    /** 1-based Calendar.DAY_OF_WEEK of the first column; Sunday when unset. */
    fun getFirstDayOfWeek(): Int = sharedPreferences.getInt("KEY_INDEX_FIRST_DAY_OF_WEEK", 1)

    fun getLanguageIndex(): Int = sharedPreferences.getInt("KEY_INDEX_LANGUAGE", 0)

    fun isLabelTextAlignedLeft(): Boolean = sharedPreferences.getBoolean("KEY_ALIGN_LABEL_TEXT_LEFT", false)

    fun isWeekNumberShown(): Boolean = sharedPreferences.getBoolean("KEY_SHOW_WEEK_NUMBER", false)

    fun isSaturdayHighlighted(): Boolean = sharedPreferences.getBoolean("KEY_HIGHLIGHT_SATURDAY_IN_BLUE", false)

    /** Days off as 0-based weekday indexes (0 = Sunday), stored comma-separated; Sunday when unset. */
    val dayOffs: ArrayList<Int>
        get() = sharedPreferences.getString("KEY_LIST_DAY_OFF", "0")!!.split(",")
            .filter { it.isNotBlank() }.mapTo(ArrayList()) { it.trim().toInt() }

    /**
     * Removed-ads purchase (one-time Play product): a PurchaseState code, 0 = purchased. Unset
     * reads as NOT_CHECKED, so the app starts unpaid; only a found purchase writes 0.
     */
    fun getRemovedAdsState(): Int =
        sharedPreferences.getInt("KEY_REMOVED_ADS_STATE", PurchaseState.NOT_CHECKED.code)

    /** Premium subscription (RevenueCat entitlement), the same codes and default. */
    fun getPremiumState(): Int = sharedPreferences.getInt("KEY_PREMIUM_STATE", PurchaseState.NOT_CHECKED.code)

    fun setPremiumState(state: PurchaseState) {
        sharedPreferences.edit().putInt("KEY_PREMIUM_STATE", state.code).apply()
    }

    /** The raw preferences, under the name most callers use. */
    val prefs: SharedPreferences get() = sharedPreferences

    /** The theme colour as ARGB; white when unset. */
    fun getThemeColor(): Int = sharedPreferences.getInt("KEY_THEME_COLOR", -1)

    /** A price plan stored by ChunkedMediaHelper.savePricePlan; an empty plan until prices load. */
    fun getPricePlan(key: String): com.fenbevik.my.calendar.arch.model.DataPricePlan =
        sharedPreferences.getString(key, null)?.let {
            kotlinx.serialization.json.Json.decodeFromString(com.fenbevik.my.calendar.arch.model.DataPricePlan.serializer(), it)
        } ?: com.fenbevik.my.calendar.arch.model.DataPricePlan()

    /** The 24-hour clock choice (KEY_DISPLAY_24H, written on first start). */
    fun is24HourFormat(): Boolean = sharedPreferences.getBoolean("KEY_DISPLAY_24H", false)
}
