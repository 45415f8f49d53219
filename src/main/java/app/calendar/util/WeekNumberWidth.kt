package app.calendar.util

import android.content.Context
import calendar.settings.SettingsStore
import calendarutil.CalendarHelper

/** Width of the week-number column left of the weekday titles; 0 when week numbers are off. */
fun measureWeekNumberWidth(context: Context, store: SettingsStore): Int =
    CalendarHelper.getLeftColumnWidth(context, store)
