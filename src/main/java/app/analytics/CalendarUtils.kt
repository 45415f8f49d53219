/*
 * Turns calendar events into per-day and per-week layouts, and builds month titles.
 * groupEventsByDay files events under the day-start millis of every day they touch. buildEventRows
 * places one week's events on a 7-column grid and gives each a row so overlapping spans stack.
 * Both methods treat a timed event that ends exactly at a day start as not occupying that day. The
 * title methods choose locale and format from the firstDay setting.
 */
package app.analytics

import android.content.Context
import calendarutil.CalendarHelper
import com.fenbevik.minimal.calendar.R
import com.fenbevik.my.calendar.data.database.event.EventEntity
import dates.DateSelectionUtils
import app.cache.sync.AppUtils
import calendar.settings.SettingsStore
import app.calendar.data.EventEntry as EventInterval
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

object CalendarUtils {

    /**
     * Indexed by Calendar.MONTH, so the order must stay January (0) through December (11).
     */
    val monthTitleIds: List<Int> = listOf(
        R.string.januaryMonthTitle, R.string.februaryMonthTitle,
        R.string.marchMonthTitle, R.string.aprilMonthTitle, R.string.mayMonthTitle, R.string.juneMonthTitle,
        R.string.julyMonthTitle, R.string.augustMonthTitle, R.string.septemberMonthTitle,
        R.string.octoberMonthTitle, R.string.novemberMonthTitle, R.string.decemberMonthTitle
    )

    fun groupEventsByDay(firstDay: Int, listEvents: List<EventEntity?>): HashMap<Long, ArrayList<EventEntity>> {
        val events = HashMap<Long, ArrayList<EventEntity>>()

        val eventsFiltered = ArrayList<EventEntity>()
        // Null entries are dropped, and every remaining event is replaced by its clone() before
        // its times are adjusted below.
        eventsFiltered.addAll(
            listEvents.mapNotNull {
                it?.clone()
            }
        )

        val startDate = Calendar.getInstance()
        val endDate = Calendar.getInstance()

        for (event in eventsFiltered) {
            if (event.isAllDay && !event.isHoliday) {
                // Normalize time for all-day events (holidays are parsed at local midnight already)
                event.startTime = event.startTime - DateSelectionUtils.allDayOffset(event.startTime)
                event.endTime = event.endTime - DateSelectionUtils.allDayOffset(event.endTime)
            }

            startDate.setTimeInMillis(event.startTime)
            CalendarHelper.setFirstDayOfWeek(startDate, firstDay)
            CalendarHelper.resetTime(startDate)

            endDate.setTimeInMillis(event.endTime)
            // A timed event ending exactly at a day start is pulled back 1 ms so that day is not
            // counted; 22:00 to 00:00 lands on the first day only. Zero-length events are left
            // alone, or their end would fall before their start and they would be filed under no
            // day.
            val endTime = if (!event.isAllDay && CalendarHelper.isStartOfDay(endDate) && event.startTime != event.endTime) {
                event.endTime - 1L
            } else {
                event.endTime
            }

            endDate.setTimeInMillis(endTime)
            CalendarHelper.setFirstDayOfWeek(endDate, firstDay)
            CalendarHelper.resetTime(endDate)

            // The event is added under every day from its start day through its end day inclusive,
            // so a Monday to Wednesday event sits under three keys. If the end day is before the
            // start day, it is filed nowhere.
            while (startDate.getTimeInMillis() <= endDate.getTimeInMillis()) {
                val dateByDay = startDate.getTimeInMillis()

                if (events[dateByDay] != null) {
                    events[dateByDay]!!.add(event)
                } else {
                    events[dateByDay] = arrayListOf(event)
                }

                // add() carries across month and year ends, so this steps one calendar day at a
                // time.
                startDate.add(Calendar.DAY_OF_WEEK, 1)
            }
        }

        return events
    }

    /**
     * Synchronized on the object, so concurrent callers do not interleave row assignments.
     */
    @Synchronized
    fun buildEventRows(events: List<EventEntity>, context: Context, weekStart: Long, pref: SettingsStore): ArrayList<EventInterval> {
        val slotMap = HashMap<Int, Int>()
        val eventRows = ArrayList<EventInterval>()

        val rowDate = Calendar.getInstance()
        rowDate.setTimeInMillis(weekStart)

        for ((index, event) in events.withIndex()) {
            val startMillis = event.startTime
            val startCal = Calendar.getInstance()
            startCal.setTimeInMillis(startMillis)
            // Events that begin before weekStart are clamped to column 0; end is clamped to column
            // 6 below.
            val start = kotlin.math.max(CalendarHelper.daysBetween(rowDate, startCal), 0)

            val endMillis = event.endTime
            val endCal = Calendar.getInstance()
            endCal.setTimeInMillis(endMillis)
            var end = CalendarHelper.daysBetween(rowDate, endCal)

            // Same end-at-day-start rule as groupEventsByDay: a timed event ending at midnight
            // does not take that column.
            if (!event.isAllDay && CalendarHelper.isStartOfDay(Calendar.getInstance().apply { setTimeInMillis(event.endTime) }) &&
                event.startTime != event.endTime) {
                end -= 1
            }
            end = kotlin.math.min(end, 6)
            // Example: Tuesday to Thursday in a week starting Sunday gives start 2, end 4, length
            // 3.
            val length = end - start + 1

            // Find the first free row on the start day; slots are keyed by row * 7 + day
            var row = 0
            // Only the start day's slot is checked to pick a row. If slot 2 is taken, key 9 (row
            // 1) is tried next, then 16, and so on.
            if (slotMap[start] != null) {
                row = 1
                while (true) {
                    if (slotMap[start + row * 7] == null) {
                        slotMap[start + row * 7] = row
                        break
                    }
                    row++
                }
            } else {
                slotMap[start] = row
            }

            // The event then claims the rest of its days in the chosen row, e.g. keys 10 and 11
            // for the example above in row 1.
            for (day in (start + 1)..<(start + length)) {
                slotMap[day + row * 7] = row
            }

            val isTime24 = pref.is24HourFormat()
            val timeString = Calendar.getInstance().apply { timeInMillis = event.startTime }.let {
                CalendarHelper.formatTime(it, context, isTime24)
            }

            val eventInterval = EventInterval(
                timeString,
                event.title.toString(),
                if (event.isHoliday) DateSelectionUtils.getEventColor(1, pref).id else event.color,
                event.isAllDay,
                row,
                start,
                length,
                index
            )

            // isVisible is true only for holiday events.
            eventInterval.isVisible = event.isHoliday
            eventInterval.timeInMillis = event.startTime
            eventRows.add(eventInterval)
        }
        return eventRows
    }

    /**
     * The month string resource is filled with the year and resolved in a context localized for
     * firstDay's locale.
     */
    fun getMonthYearTitle(context: Context, monthDisplay: Calendar, firstDay: Int): String {
        val month = monthDisplay.get(Calendar.MONTH)
        val titleLocale = AppUtils.getLocalizedContext(context, DateSelectionUtils.localeFor(firstDay))
        return titleLocale.getString(
            monthTitleIds[month],
            monthDisplay.get(Calendar.YEAR)
        )
    }

    fun getMonthTitle(context: Context, date: Calendar, firstDay: Int): String {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        val formatLocale = DateSelectionUtils.localeFor(firstDay)
        val dateFormat = if (date.get(Calendar.YEAR) == currentYear) {
            // For the current year, only the short month name ("MMM") is shown; firstDay values 1
            // and 2 format it in localeFor(0) instead of their own locale. Other years use the
            // format_title_date pattern.
            val locale = if (firstDay == 1 || firstDay == 2) {
                DateSelectionUtils.localeFor(0)
            } else {
                formatLocale
            }
            SimpleDateFormat("MMM", locale)
        } else {
            SimpleDateFormat(context.getString(R.string.format_title_date), formatLocale)
        }
        // Upper-casing with Locale.ROOT keeps the case mapping independent of the device's default
        // locale.
        return dateFormat.format(date.getTime()).uppercase(Locale.ROOT)
    }
}
