/*
 * Describes one event label placed in a calendar grid: its text, color, all-day flag, row,
 * starting column and length. It also carries a mutable time, a visibility flag, a copy flag and
 * an android.graphics.Rect for bounds. Equality and hashing use the eight constructor properties
 * plus isCopiedMultiEvent, and leave out timeInMillis, isVisible and bounds.
 */
package app.calendar.data

import android.graphics.Rect

class EventEntry(
    val timeOnLabel: String,
    val title: String,
    val color: Int,
    val isAllDay: Boolean,
    var row: Int,
    val startAtColumn: Int,
    val lengthLabel: Int,
    val indexEvent: Int? = null,
) {
    var timeInMillis: Long = 0
    var isVisible: Boolean = false
    var isCopiedMultiEvent: Boolean? = null
    /**
     * Each instance gets its own empty Rect. It takes no part in equals or hashCode, so changing
     * it does not change how the entry compares.
     */
    var bounds: Rect = Rect()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventEntry) return false

        if (timeOnLabel != other.timeOnLabel) return false
        if (title != other.title) return false
        if (color != other.color) return false
        if (isAllDay != other.isAllDay) return false
        // row is a var and takes part in both equals and hashCode, so change it only while the
        // entry is not held in a hash-based set or used as a map key.
        if (row != other.row) return false
        if (startAtColumn != other.startAtColumn) return false
        if (lengthLabel != other.lengthLabel) return false
        if (indexEvent != other.indexEvent) return false
        if (isCopiedMultiEvent != other.isCopiedMultiEvent) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeOnLabel.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + color
        result = 31 * result + isAllDay.hashCode()
        result = 31 * result + row
        result = 31 * result + startAtColumn
        result = 31 * result + lengthLabel
        // A null indexEvent hashes like 0, but equals still tells null and 0 apart. On the next
        // line isCopiedMultiEvent adds 0 for null, 1231 for true and 1237 for false.
        result = 31 * result + (indexEvent ?: 0)
        result = 31 * result + (isCopiedMultiEvent?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EventEntry(timeOnLabel=$timeOnLabel, title=$title, color=$color, isAllDay=$isAllDay, row=$row, startAtColumn=$startAtColumn, lengthLabel=$lengthLabel, indexEvent=$indexEvent, isCopiedMultiEvent=$isCopiedMultiEvent)"
    }
}
