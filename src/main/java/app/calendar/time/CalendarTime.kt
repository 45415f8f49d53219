package app.calendar.time

import calendarutil.CalendarHelper
import java.util.Calendar

/** The event editor's extension names for CalendarHelper's day helpers. */
fun Calendar.normalizeTime() = CalendarHelper.normalizeTime(this)

fun Calendar.isMidnight(): Boolean = CalendarHelper.isMidnight(this)

/** A copy set to the start of its day. */
fun Calendar.startOfDay(): Calendar = CalendarHelper.normalizedCopy(this)
