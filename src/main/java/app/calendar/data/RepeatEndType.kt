package app.calendar.data

/**
 * How a repetition ends: never, on a date (UNTIL) or after a number of times (COUNT). The order
 * is the row order of the ends chooser.
 */
enum class RepeatEndType {
    TYPE_NONE,
    TYPE_DATE,
    TYPE_REPEAT_TIMES
}
