package app.calendar.color

/** The per-date colour store that the calendar view model reads: the DAY_COLOR_DATA table's DAO. */
class DayColorRepository(val dao: DayColorState)
