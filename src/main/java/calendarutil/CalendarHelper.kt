package calendarutil

import java.util.Calendar

object CalendarHelper {
    /** Moves the calendar to midnight of its day. */
    fun normalizeDate(calendar: Calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
    }
}
