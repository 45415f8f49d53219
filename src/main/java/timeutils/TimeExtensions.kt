package timeutils

import java.util.TimeZone

/**
 * All-day events are stored at UTC midnight; subtracting this offset gives the local midnight of
 * the same date.
 */
fun allDayOffset(): Long = TimeZone.getDefault().getOffset(System.currentTimeMillis()).toLong()
