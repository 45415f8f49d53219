package app.analytics

import java.util.Calendar

/** Week-numbering rules of the month rows' week numbers: the week's first day and the days the first week needs. */
enum class WeekStart(val firstDayOfWeek: Int, val minimalDaysInFirstWeek: Int) {
    ISO(Calendar.MONDAY, 4),
    MONDAY_FIRST(Calendar.MONDAY, 1),
    US(Calendar.SUNDAY, 1),
}
