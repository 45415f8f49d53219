package calendar.monthrow

/**
 * What a month row reports to its screen (MonthRowGestureListener calls it): a tap on a day, a
 * second tap on the selected day over an event label, a long press on a day. [rowStart] is the
 * row's first day, the key of the view model's events-by-week map.
 */
interface MonthEventListener {
    fun onDateSelected(rowStart: Long?, selectedDate: Long?, rowIndex: Int)

    /** The screens read the tapped day second and the row's first day (the map's key) third. */
    fun onEventClicked(indexEvent: Int?, selectedDate: Long?, rowStart: Long?)

    fun onAddEventClicked(date: Long?)
}
