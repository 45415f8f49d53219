package dateutils

import java.util.Calendar
import java.util.TimeZone

/** A calendar at these millis: in UTC for all-day events (stored as UTC midnights), else local. */
fun Long.getDateByMillis(isAllDay: Boolean): Calendar =
    (if (isAllDay) Calendar.getInstance(TimeZone.getTimeZone("UTC")) else Calendar.getInstance())
        .also { it.timeInMillis = this }
