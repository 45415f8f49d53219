package app.calendar.ui

/**
 * The vertical month screen (HiltFragmentBase id 14, fragment_vertical_calendar, the day's events
 * in the sheet below the rows) is declared in MonthFragment.kt as DayDetailFragment, the name the
 * injector, dispatchers and MainActivity use; its own helpers call it MonthFragment.
 */
typealias MonthFragment = DayDetailFragment
