/*
 * One month row: month, days, replaceable events list, drawing flags.
 */
package app.calendar.data

data class MonthRowEntry(
    val month: Int,
    val days: List<DayEntry>,
    var events: List<EventEntry>,
    val isDrawTextReferenceMonth: Boolean,
    val indexTransitionMonth: Int
)
