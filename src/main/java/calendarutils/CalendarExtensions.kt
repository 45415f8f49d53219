package calendarutils

import java.util.Calendar
import java.util.TimeZone

/** Sets the time of day to 00:00:00.000, keeping the date. */
fun Calendar.adjustCalendar() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** The same calendar date and time of day, in UTC: the form all-day events are stored in. */
fun Calendar.convertCalendar(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC")).also {
    it.clear()
    it.set(get(Calendar.YEAR), get(Calendar.MONTH), get(Calendar.DAY_OF_MONTH),
        get(Calendar.HOUR_OF_DAY), get(Calendar.MINUTE), get(Calendar.SECOND))
}

/** Whole calendar days from this date to [other] (negative when other is earlier). */
fun Calendar.daysBetween(other: Calendar): Int {
    val from = convertCalendar().apply { adjustCalendar() }.timeInMillis
    val to = other.convertCalendar().apply { adjustCalendar() }.timeInMillis
    return ((to - from) / 86_400_000L).toInt()
}
