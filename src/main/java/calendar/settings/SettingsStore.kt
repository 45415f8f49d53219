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
    /** Event-label font style (app.analytics.FontWeight ordinal, 0 normal). */
    fun getFontStyle(): Int = sharedPreferences.getInt("KEY_SETTING_FONT_STYLE", 0)
    /** Japanese holidays shown on the calendar (General settings switch). */
    fun isJapanHolidayDisplayed(): Boolean = sharedPreferences.getBoolean("KEY_DISPLAY_JAPAN_HOLIDAY", true)

    /** The Japanese holiday list as last fetched (see MultiStateContinuation); null before the first fetch. */
    fun getJapanHolidayJson(): String? = sharedPreferences.getString("KEY_JSON_JAPAN_HOLIDAY", null)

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

    fun isWallpaperSet(): Boolean = sharedPreferences.getBoolean("KEY_IS_SET_WALLPAPER", false)
    /** The wallpaper screen's writes of the same flag and of its opacity (percent, 40 by default). */
    fun setShouldShowWallpaper(show: Boolean) = sharedPreferences.edit().putBoolean("KEY_IS_SET_WALLPAPER", show).apply()
    fun setWallpaperOpacity(opacity: Int) = sharedPreferences.edit().putInt("KEY_SET_OPACITY_WALLPAPER", opacity).apply()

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

    /** Day colours set so far (ColorSelectionAction counts them up); 30 is the free limit. */
    val backgroundColorCountNew: Int get() = sharedPreferences.getInt("KEY_COUNT_SET_BACKGROUND_COLOR_DAY_NEW", 0)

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

    // Event editor (k-input): theme id, defaults and title history the editor reads.
    fun getThemeId(): Int = getIndexTheme()

    fun isDefaultAllDay(): Boolean = sharedPreferences.getBoolean("KEY_ALL_DAY_EVENT_SETTING", false)

    fun is24HourFormat(): Boolean = sharedPreferences.getBoolean("KEY_DISPLAY_24H", false)

    fun isTitleHistoryEnabled(): Boolean = sharedPreferences.getBoolean("KEY_IS_DISPLAY_EVENT_TITLE_HISTORY", true)

    /** Title history as JSON under KEY_LIST_TITLE_HISTORY, pinned entries first; empty when unset. */
    fun getTitleHistories(): MutableList<com.fenbevik.my.calendar.arch.model.TitleHistory> =
        sharedPreferences.getString("KEY_LIST_TITLE_HISTORY", null)?.let {
            kotlinx.serialization.json.Json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(com.fenbevik.my.calendar.arch.model.TitleHistory.serializer()), it
            ).toMutableList()
        } ?: mutableListOf()

    fun setTitleHistories(histories: List<com.fenbevik.my.calendar.arch.model.TitleHistory>) {
        sharedPreferences.edit().putString(
            "KEY_LIST_TITLE_HISTORY",
            kotlinx.serialization.json.Json.encodeToString(
                kotlinx.serialization.builtins.ListSerializer(com.fenbevik.my.calendar.arch.model.TitleHistory.serializer()), histories
            )
        ).apply()
    }

    /** Default reminders, read back from the ", "-joined 1-based option indexes setPrimary/SecondarySetting store. */
    private fun optionIndexes(key: String): List<Int> =
        sharedPreferences.getString(key, "").orEmpty().split(",")
            .mapNotNull { it.trim().trimEnd('_').toIntOrNull()?.minus(1) }

    fun getTimedNotifications(): List<appmodel.TimeNotification> =
        appmodel.TimeNotification.fromIndexes(optionIndexes("KEY_NOTIFICATION_OPTIONS"))

    fun getAllDayNotifications(): List<appmodel.AllDayNotification> =
        appmodel.AllDayNotification.fromIndexes(optionIndexes("KEY_ALL_DAY_NOTIFICATION_OPTIONS"))

    // Main screen (r5-main): install time under MainViewModel's name; the review prompt counts
    // its 24 hours from the first install.
    fun getFirstInstallTime(): Long = getTimeFirstInstall()

    fun getReviewBaseTime(): Long = getTimeFirstInstall()

    /** A widget's saved opacity/font size (JSON under its key); 100 % and the first size when unset. */
    fun getDataSettingWidget(key: String): com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget =
        sharedPreferences.getString(key, null)?.let {
            kotlinx.serialization.json.Json.decodeFromString(
                com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget.serializer(), it)
        } ?: com.fenbevik.my.calendar.views.calendarwidget.settingWidget.DataSettingWidget(100, 0)

    /** A stored string, or [defaultValue] when the key is unset. */
    fun getStringOrDefault(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    fun removeKey(key: String) {
        sharedPreferences.edit().remove(key).apply()
    }

    /** Event colours as the colour screen saves them (KEY_LIST_COLOR_EVENT_ALL); a plain palette of 22 until then (the contacts' birthdays take the 22nd). */
    fun getEventColors(): ArrayList<com.fenbevik.my.calendar.arch.model.EventColor> =
        sharedPreferences.getString("KEY_LIST_COLOR_EVENT_ALL", null)?.let {
            ArrayList(kotlinx.serialization.json.Json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(com.fenbevik.my.calendar.arch.model.EventColor.serializer()), it))
        } ?: arrayListOf("#3D7BF7", "#E53935", "#43A047", "#FB8C00", "#8E24AA", "#00ACC1",
            "#FDD835", "#6D4C41", "#EC407A", "#546E7A", "#7CB342", "#212121", "#5C6BC0", "#26A69A",
            "#D4E157", "#FFA726", "#AB47BC", "#29B6F6", "#EF5350", "#8D6E63", "#9CCC65", "#F06292")
            .mapIndexedTo(ArrayList()) { i, c -> com.fenbevik.my.calendar.arch.model.EventColor(i, "", c) }

    /** Colours chosen per calendar type (1 holidays, 2 birthdays, 3 regional holidays), as JSON under KEY_LIST_CALENDAR_COLOR. */
    fun getCalendarColorModels(): ArrayList<com.fenbevik.my.calendar.arch.model.CalendarColorModel> =
        sharedPreferences.getString("KEY_LIST_CALENDAR_COLOR", null)?.let {
            ArrayList(kotlinx.serialization.json.Json.decodeFromString(
                kotlinx.serialization.builtins.ListSerializer(com.fenbevik.my.calendar.arch.model.CalendarColorModel.serializer()), it))
        } ?: arrayListOf()

    fun setCalendarColorModels(models: ArrayList<com.fenbevik.my.calendar.arch.model.CalendarColorModel>) {
        sharedPreferences.edit().putString("KEY_LIST_CALENDAR_COLOR", kotlinx.serialization.json.Json.encodeToString(
            kotlinx.serialization.builtins.ListSerializer(com.fenbevik.my.calendar.arch.model.CalendarColorModel.serializer()), models)).apply()
    }
}
