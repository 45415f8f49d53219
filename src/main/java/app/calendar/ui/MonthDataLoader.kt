/*
 * Builds the week rows for a MonthViewModel and emits them on its eventsFlow; mode 0 emits an
 * empty list instead. The walk goes one day at a time from dateRange.first through
 * dateRange.second inclusive. Each day becomes a DayEntry, and each group of seven consecutive
 * days becomes one MonthRowEntry.
 */
package app.calendar.ui

import app.calendar.data.DayEntry
import app.calendar.data.MonthRowEntry
import calendarutil.CalendarHelper
import dates.DateSelectionUtils
import java.util.Calendar

/**
 * Mode 0 emits an empty list, any other mode builds and emits the week rows of the date range.
 */
class MonthDataLoader(private val model: MonthViewModel, private val mode: Int) {
    suspend fun load() {
        when (mode) {
            0 -> model.eventsFlow.emit(emptyList())

            else -> {
                val holidayList = model.holidays.map { it.startTime }
                val currentDays = mutableListOf<DayEntry>()
                val monthEntries = mutableListOf<MonthRowEntry>()
                val cal = Calendar.getInstance()
                CalendarHelper.resetTime(cal)

                cal.timeInMillis = model.dateRange.first
                val todayCal = Calendar.getInstance()
                CalendarHelper.resetTime(todayCal)
                val today = todayCal.timeInMillis

                while (cal.timeInMillis <= model.dateRange.second) {
                    val day = cal[Calendar.DAY_OF_MONTH].toString()
                    val dayOfWeek = cal[Calendar.DAY_OF_WEEK]

                    // The day is marked when model.events contains its DAY_OF_WEEK value (1 for
                    // Sunday through 7 for Saturday), or when its millis equal a holiday startTime
                    // and showsHolidays accepts the current language index.
                    val hasEvent = dayOfWeek in model.events
                    // Only a day whose millis equal today's reset calendar exactly is flagged.
                    val selected = cal.timeInMillis == today
                    // This compares only the MONTH field with the view model's calendar, not the
                    // year.
                    val isOtherMonth = cal[Calendar.MONTH] != model.calendar[Calendar.MONTH]
                    currentDays += DayEntry(
                        cal.timeInMillis,
                        day,
                        isOtherMonth,
                        hasEvent || (cal.timeInMillis in holidayList &&
                            DateSelectionUtils.showsHolidays(model.preferences.getLanguageIndex())),
                        selected,
                        false
                    )
                    cal.add(Calendar.DAY_OF_MONTH, 1)

                    // Rows are emitted only once seven days have gathered, so a trailing run of
                    // fewer than seven days produces no row.
                    if (currentDays.size == 7) {
                        // The month is read after the one-day advance, then made 1-based. For
                        // example, a row ending on 31 January gets 2.
                        val monthValue = cal[Calendar.MONTH] + 1
                        monthEntries += MonthRowEntry(monthValue, currentDays.toList(), ArrayList(), false, -1)
                        currentDays.clear()
                    }
                }

                model.eventsFlow.emit(monthEntries)
            }
        }
    }
}
