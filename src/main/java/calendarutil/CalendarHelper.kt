package calendarutil

import android.content.Context
import android.graphics.Paint
import calendar.settings.SettingsStore
import com.fenbevik.minimal.calendar.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The app's calendar arithmetic, written once; the CalendarHelper imports of the other packages
 * (helper., dates., calendar., calendars., calendarutils., time., util.time., app.time.,
 * app.calendar.util., app.calendar.helper.) point here. Callers name the same step several ways
 * (clearTime, resetTime, normalizeDate, toStartOfDay ...): each name is kept and runs the one step.
 */
object CalendarHelper {
    /** Month pages and the vertical week list count from January 1970. */
    const val FIRST_PAGE_YEAR = 1970

    /** Moves the calendar to midnight of its day. */
    fun normalizeDate(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    fun clearTime(calendar: Calendar) = normalizeDate(calendar)
    fun clearTimeFields(calendar: Calendar) = normalizeDate(calendar)
    fun resetTime(calendar: Calendar) = normalizeDate(calendar)
    fun normalize(calendar: Calendar) = normalizeDate(calendar)
    fun normalizeTime(calendar: Calendar) = normalizeDate(calendar)
    fun toStartOfDay(calendar: Calendar) = normalizeDate(calendar)
    /** The vertical list's week offsets count from here: its first day, midnight of 1 January 1970. */
    fun setToStartOfDay(calendar: Calendar) = moveToRangeStart(calendar)
    fun setStartOfDay(calendar: Calendar) = normalizeDate(calendar)
    fun truncateToDay(calendar: Calendar) = normalizeDate(calendar)

    /** Keeps hours and minutes; drops seconds and millis (times picked in the editor). */
    fun clearSecondsAndMillis(calendar: Calendar) {
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }

    /** Keeps the hour only (14:37 becomes 14:00). */
    fun resetMinutes(calendar: Calendar) {
        calendar.set(Calendar.MINUTE, 0)
        clearSecondsAndMillis(calendar)
    }

    fun isStartOfDay(calendar: Calendar): Boolean =
        calendar.get(Calendar.HOUR_OF_DAY) == 0 && calendar.get(Calendar.MINUTE) == 0 &&
            calendar.get(Calendar.SECOND) == 0 && calendar.get(Calendar.MILLISECOND) == 0

    fun isMidnight(calendar: Calendar): Boolean = isStartOfDay(calendar)

    fun copy(calendar: Calendar): Calendar = calendar.clone() as Calendar
    fun copyCalendar(calendar: Calendar): Calendar = copy(calendar)
    fun copyDate(calendar: Calendar): Calendar = copy(calendar)
    fun normalizedCopy(calendar: Calendar): Calendar = copy(calendar).also { normalizeDate(it) }

    /** Whole calendar days from [from] to [to] (negative when [to] is earlier), DST-safe. */
    fun daysBetween(from: Calendar, to: Calendar): Int {
        val a = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply {
            clear(); set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH))
        }
        val b = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC")).apply {
            clear(); set(to.get(Calendar.YEAR), to.get(Calendar.MONTH), to.get(Calendar.DAY_OF_MONTH))
        }
        return ((b.timeInMillis - a.timeInMillis) / 86_400_000L).toInt()
    }

    /** 0 when both are on the same day, 1 when [other] is on a later day, -1 when earlier. */
    fun compareDays(calendar: Calendar, other: Calendar): Int = daysBetween(calendar, other).coerceIn(-1, 1)

    /**
     * Moves back to the start of the date's week, [firstDayOfWeek] (Calendar.SUNDAY..SATURDAY)
     * starting it: the month rows, the calendar's per-week event map and today's week are keyed by it.
     */
    fun setFirstDayOfWeek(calendar: Calendar, firstDayOfWeek: Int) = moveToWeekStart(calendar, firstDayOfWeek)

    fun applyFirstDayOfWeek(calendar: Calendar, firstDayOfWeek: Int) = setFirstDayOfWeek(calendar, firstDayOfWeek)

    /** Moves back to the nearest [firstDayOfWeek] on or before the date. */
    fun moveToWeekStart(calendar: Calendar, firstDayOfWeek: Int) {
        calendar.firstDayOfWeek = firstDayOfWeek
        val diff = (calendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + 7) % 7
        calendar.add(Calendar.DAY_OF_MONTH, -diff)
    }

    /** Moves to midnight of 1 January 1970, the first date the calendar pages show. */
    fun moveToRangeStart(calendar: Calendar) {
        calendar.set(FIRST_PAGE_YEAR, Calendar.JANUARY, 1)
        resetTime(calendar)
    }

    /** Month page of the date: page 0 is January 1970. */
    fun pageIndexOf(calendar: Calendar): Int =
        (calendar.get(Calendar.YEAR) - FIRST_PAGE_YEAR) * 12 + calendar.get(Calendar.MONTH)

    fun pageOf(calendar: Calendar): Int = pageIndexOf(calendar)
    fun getPageIndex(calendar: Calendar): Int = pageIndexOf(calendar)

    /** The local calendar with the same date and time fields as [calendar] (e.g. a UTC all-day start). */
    fun convertToLocal(calendar: Calendar): Calendar = Calendar.getInstance().apply {
        clear()
        set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
            calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND))
    }

    fun toLocalCalendar(calendar: Calendar): Calendar = convertToLocal(calendar)

    /** Time of day in the user's 12/24-hour format (null picks format_time_24h). */
    fun formatTime(calendar: Calendar, context: Context, is24Hour: Boolean?): String {
        val pattern = context.getString(
            when (is24Hour) {
                null -> R.string.format_time_24h
                true -> R.string.format_time_24h_default
                false -> R.string.format_time_12h_default
            }
        )
        return SimpleDateFormat(pattern, Locale.getDefault()).format(calendar.time)
    }

    /**
     * Width of the week-number column at the left of the month grid: 0 when week numbers are off,
     * otherwise a two-digit week number at the week-title text size with a margin on each side.
     */
    fun getLeftColumnWidth(context: Context, store: SettingsStore): Int {
        if (!store.isWeekNumberShown()) return 0
        val paint = Paint().apply { textSize = context.resources.getDimension(R.dimen.text_size_12) }
        return (paint.measureText("00") + context.resources.getDimension(R.dimen.padding_event_label) * 4).roundToInt()
    }

    fun calculateStartOffset(context: Context, store: SettingsStore): Int = getLeftColumnWidth(context, store)
}
