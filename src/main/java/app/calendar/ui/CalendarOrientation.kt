package app.calendar.ui

/** Which child CalendarFragment shows: the month grid (Vertical) or the horizontal strip. */
enum class CalendarOrientation { Vertical, Horizontal }
