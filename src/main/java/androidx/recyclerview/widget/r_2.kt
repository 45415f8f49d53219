package androidx.recyclerview.widget

import app.calendar.data.EventEntry
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * The app's comparators, which R8 merged into one class under this name; kind picks the order.
 * Kinds worked out so far:
 *   13  events by start time (the search results, MultiActionFunction kind 5)
 *   16  events, all-day ones first (the daily summary notification, before its time and title orders)
 *   8   a week row's labels by row, then by start column (the several-days grid, EventListUpdater)
 * The other kinds callers name (2, 29) are not written yet.
 */
class r_2(private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> compareValues((a as EventEntity).startTime, (b as EventEntity).startTime)
        16 -> compareValues(!(a as EventEntity).isAllDay, !(b as EventEntity).isAllDay)
        8 -> compareValuesBy(a as EventEntry, b as EventEntry, { it.row }, { it.startAtColumn })
        else -> throw UnsupportedOperationException("comparator kind $kind")
    }
}
