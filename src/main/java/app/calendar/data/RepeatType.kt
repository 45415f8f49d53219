package app.calendar.data

/**
 * How often an event repeats. The names are the RRULE FREQ values, and the order is the row order
 * of the repeat chooser.
 */
enum class RepeatType {
    NONE,
    DAILY,
    WEEKLY,
    MONTHLY,
    YEARLY
}
