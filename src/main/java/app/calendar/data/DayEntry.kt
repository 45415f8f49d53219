/*
 * Holds one calendar day cell as an immutable value: its time in milliseconds, its display text
 * and four flags. Hand-written equals, hashCode and toString cover all six properties.
 */
package app.calendar.data

class DayEntry(
    val timeInMillis: Long,
    val text: String,
    val isInOtherMonth: Boolean,
    val isWeekend: Boolean,
    val isCurrentDay: Boolean,
    val evenMonth: Boolean,
) {
    /**
     * Two entries are equal only when all six properties match, so the same day with different
     * text or flags counts as a different entry.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayEntry) return false

        if (timeInMillis != other.timeInMillis) return false
        if (text != other.text) return false
        if (isInOtherMonth != other.isInOtherMonth) return false
        if (isWeekend != other.isWeekend) return false
        if (isCurrentDay != other.isCurrentDay) return false
        if (evenMonth != other.evenMonth) return false

        return true
    }

    /**
     * Folds every property with the usual multiplier of 31, matching equals so that equal entries
     * hash alike. A Boolean adds 1231 for true and 1237 for false, and a Long folds its two 32-bit
     * halves together.
     */
    override fun hashCode(): Int {
        var result = timeInMillis.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + isInOtherMonth.hashCode()
        result = 31 * result + isWeekend.hashCode()
        result = 31 * result + isCurrentDay.hashCode()
        result = 31 * result + evenMonth.hashCode()
        return result
    }

    override fun toString(): String {
        return "DayEntry(timeInMillis=$timeInMillis, text=$text, isInOtherMonth=$isInOtherMonth, isWeekend=$isWeekend, isCurrentDay=$isCurrentDay, evenMonth=$evenMonth)"
    }
}
