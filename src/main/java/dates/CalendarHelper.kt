package dates

import java.util.Calendar

object CalendarHelper {
    /** Moves the calendar to midnight of its day. */
    fun resetTime(calendar: Calendar) = calendarutil.CalendarHelper.normalizeDate(calendar)
}
