package app.calendar.util

import dateutils.getDateByMillis
import java.util.Calendar

/**
 * Event times to calendars. All-day events are stored as UTC midnights, timed events as plain
 * instants; the other DateUtils imports (util., dateutil., app.time., time., dates., date., app.date.)
 * point here.
 */
object DateUtils {
    /** A calendar at these millis: in UTC for all-day events, so its fields give the stored date; else local. */
    fun toCalendar(millis: Long, isAllDay: Boolean): Calendar = millis.getDateByMillis(isAllDay)

    /** The local calendar with the same date and time of day as these UTC millis (an all-day start becomes local midnight). */
    fun utcToLocal(millis: Long): Calendar {
        val utc = toCalendar(millis, true)
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH),
                utc.get(Calendar.HOUR_OF_DAY), utc.get(Calendar.MINUTE), utc.get(Calendar.SECOND))
        }
    }

    /** Hilt's EntryPoints.get from a context: the application's component (the AppComponent). */
    fun getEntryPoint(context: android.content.Context?): Any =
        (context!!.applicationContext as markers.ComponentHost).getComponent()

    /** [millis] as [pattern] in the language chosen in settings (e.g. "EEE, d MMM" gives "Tue, 3 Jun"). */
    fun formatDate(millis: Long, pattern: String, pref: calendar.settings.SettingsStore): String =
        java.text.SimpleDateFormat(pattern, util.ThemeUtils.getLocale(pref.getLanguageIndex())).format(java.util.Date(millis))
}

/** Moves the calendar to midnight of its day (CalendarHelper.clearTime as an extension). */
fun Calendar.clearTime() = calendarutil.CalendarHelper.clearTime(this)
