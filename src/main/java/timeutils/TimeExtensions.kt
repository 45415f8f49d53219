package timeutils

import java.util.TimeZone

/**
 * All-day events are stored at UTC midnight; subtracting this offset, taken at that stored [date],
 * gives the local midnight of the same date.
 */
fun allDayOffset(date: Long): Long = TimeZone.getDefault().getOffset(date).toLong()
