package dates

import kotlinx.coroutines.launch
import app.util.formatCurrencyWithSymbol
import app.util.splitCurrencyFormat
import calendarutil.CalendarHelper
import common.AppLanguage
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Date and language choices of the calendar, written once; the DateSelectionUtils imports of the
 * other packages (dateselection., selection., date., app.calendar.dates., months., display. ...)
 * point here. Language arguments are the stored KEY_INDEX_LANGUAGE value (see common.AppLanguage).
 */
object DateSelectionUtils {
    /** Month pages are counted from January 1970: page 0 is 1970-01. */
    const val FIRST_PAGE_YEAR = CalendarHelper.FIRST_PAGE_YEAR

    /** Calendar.DAY_OF_WEEK values of the days off (stored 0-based, 0 = Sunday). */
    fun buildDayOffs(dayOffs: List<Int>): Set<Int> = dayOffs.mapTo(HashSet()) { it + 1 }

    /** The days off as Calendar.DAY_OF_WEEK keys (the month grid only asks whether a key is there). */
    fun parseWeekendDays(dayOffs: List<Int>): Map<Int, Boolean> = buildDayOffs(dayOffs).associateWith { true }

    /**
     * The stored holiday JSON ({"yyyy-MM-dd": name, ...}) as one-day all-day holiday events
     * starting at local midnight; null or unreadable JSON gives an empty list.
     */
    fun parseHolidays(json: String?): ArrayList<com.fenbevik.my.calendar.data.database.event.EventEntity> {
        val result = ArrayList<com.fenbevik.my.calendar.data.database.event.EventEntity>()
        val obj = runCatching { org.json.JSONObject(json ?: return result) }.getOrNull() ?: return result
        val format = java.text.SimpleDateFormat("yyyy-MM-dd", Locale.US)
        for (key in obj.keys()) {
            val day = runCatching { format.parse(key) }.getOrNull()?.time ?: continue
            result.add(com.fenbevik.my.calendar.data.database.event.EventEntity(title = obj.optString(key), isAllDay = true, startTime = day, endTime = day).apply { isHoliday = true })
        }
        return result
    }

    /** Midnight of the first day of the month shown on page monthIndex. */
    fun getCalendarByOffset(monthIndex: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(FIRST_PAGE_YEAR, Calendar.JANUARY, 1)
        add(Calendar.MONTH, monthIndex)
        CalendarHelper.normalizeDate(this)
    }

    fun calendarForMonth(monthIndex: Int): Calendar = getCalendarByOffset(monthIndex)

    fun newCalendar(): Calendar = Calendar.getInstance()

    /** The event palette (SettingsStore.getEventColors). */
    fun getEventColors(settings: calendar.settings.SettingsStore): ArrayList<com.fenbevik.my.calendar.arch.model.EventColor> = settings.getEventColors()

    /** The colour chosen for calendar type [type] (1 holidays, 2 birthdays, 3 regional holidays); the palette's first until one is chosen. */
    fun getEventColor(type: Int, settings: calendar.settings.SettingsStore): com.fenbevik.my.calendar.arch.model.EventColor =
        settings.getCalendarColorModels().firstOrNull { it.type == type }?.eventColor ?: settings.getEventColors().first()

    /** Event colour [colorId] of the saved palette (the palette's first when the id is gone). */
    fun findEventColor(colorId: Int, settings: calendar.settings.SettingsStore): com.fenbevik.my.calendar.arch.model.EventColor =
        settings.getEventColors().let { colors -> colors.firstOrNull { it.id == colorId } ?: colors.first() }

    /** The window height in pixels. */
    fun getScreenHeight(activity: android.app.Activity): Int = activity.resources.displayMetrics.heightPixels

    /** A banner size [widthDp] wide (the screen when null): inline at most [maxHeightDp] tall when given, else anchored. */
    fun getAdSize(activity: android.app.Activity, inline: Boolean, widthDp: Int?, maxHeightDp: Int?): com.google.android.libraries.ads.mobile.sdk.banner.AdSize =
        if (inline && maxHeightDp != null) extensions.ActivityExtensions.createInlineAdSize(activity, true, widthDp, maxHeightDp)
        else com.google.android.libraries.ads.mobile.sdk.banner.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
            activity, widthDp ?: (activity.resources.displayMetrics.widthPixels / activity.resources.displayMetrics.density).toInt())

    /**
     * All-day events are stored as UTC midnights; subtracting this offset gives the local midnight
     * of the same date, adding it turns a local midnight into the stored value.
     */
    /** The paywall's price text: the amount in the plan's currency, laid out by its stored format. */
    fun formatPrice(price: Double, currencyCode: String, format: Pair<String, String>): String =
        price.formatCurrencyWithSymbol(currencyCode, format)
    fun parseFormat(format: String): Pair<String, String> = format.splitCurrencyFormat()

    fun getTimeZoneOffset(date: Long = System.currentTimeMillis()): Int = TimeZone.getDefault().getOffset(date)
    fun allDayOffset(date: Long): Int = getTimeZoneOffset(date)
    fun getAllDayOffset(date: Long): Int = getTimeZoneOffset(date)
    fun getUtcOffsetMillis(date: Long): Int = getTimeZoneOffset(date)

    private fun language(languageIndex: Int): AppLanguage = AppLanguage.fromIndex(languageIndex)

    /** Locale of the app language stored under this index. */
    fun localeFor(languageIndex: Int): Locale = language(languageIndex).let { Locale(it.languageCode, it.countryCode) }
    fun localeOf(languageIndex: Int): Locale = localeFor(languageIndex)

    /** The plain themes (default white, dark) draw the selected day with a thinner outline. */
    fun isMinimalTheme(themeIndex: Int): Boolean = themeIndex == 0 || themeIndex == 16

    /** Public holidays are coloured as days off only for the Japanese language. */
    fun isJapaneseLanguage(languageIndex: Int): Boolean = language(languageIndex).languageCode == "ja"
    fun isJapanese(languageIndex: Int): Boolean = isJapaneseLanguage(languageIndex)
    fun showsHolidays(languageIndex: Int): Boolean = isJapaneseLanguage(languageIndex)
    fun isHolidayLanguage(languageIndex: Int): Boolean = isJapaneseLanguage(languageIndex)

    /** The terms page exists in Japanese ("tos"); other languages read the English one. */
    fun isTosLanguage(languageIndex: Int): Boolean = isJapaneseLanguage(languageIndex)

    /** Lunar dates (time4j's Chinese, Korean and Vietnamese calendars) are offered in those languages. */
    fun isLunarLanguage(languageIndex: Int): Boolean = language(languageIndex).languageCode in setOf("zh", "ko", "vi")

    /** What CalendarViewModel hands over once: the settings, the holiday-calendar source and the event store. */
    var settings: calendar.settings.SettingsStore? = null
    var holidays: holiday.HolidayCountryRepository? = null
    var events: app.cache.sync.TaggedHolder? = null
    fun initialize(settings: calendar.settings.SettingsStore, holidays: holiday.HolidayCountryRepository, events: app.cache.sync.TaggedHolder) {
        this.settings = settings; this.holidays = holidays; this.events = events
    }

    /**
     * Re-arms every event reminder and both daily summaries (after an app update or a failed alert).
     * The receivers call it in onReceive; the events are read on the IO dispatcher, as Room refuses
     * the main thread.
     */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun rescheduleAll(settings: calendar.settings.SettingsStore, scheduler: app.client.ReminderScheduler, events: app.cache.sync.TaggedHolder) {
        kotlinx.coroutines.GlobalScope.launch(kotlinx.coroutines.Dispatchers.IO) {
            scheduler.rescheduleAll(events.getAllEvents())
            scheduler.rescheduleTodaySummary()
            scheduler.rescheduleTomorrowSummary()
        }
    }

    /** Theme 16 is the only dark theme (ThemeRegistry.DARK). */
    fun isLightMode(themeIndex: Int): Boolean = themeIndex != app.analytics.ThemeRegistry.DARK.id
    fun isLightTheme(styleRes: Int): Boolean = styleRes != app.analytics.ThemeRegistry.DARK.styleRes
}
