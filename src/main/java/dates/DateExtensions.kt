package dates

import calendarutil.CalendarHelper
import java.util.Calendar

/** Month page of the date (page 0 is January 1970). */
fun getMonthPosition(calendar: Calendar): Int = CalendarHelper.pageIndexOf(calendar)

/** Moves the calendar to midnight of its day. */
fun Calendar.normalize() = CalendarHelper.normalizeDate(this)
