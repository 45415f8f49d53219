package ig

import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * App comparators R8 merged under this name: [previous] first, ties broken by kind's order
 * (a thenBy). Kinds used by the daily summary:
 *   6  events by end time
 *   5  events by title
 */
class d_2(private val previous: Comparator<Any?>, private val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = previous.compare(a, b)
        if (first != 0) return first
        return when (kind) {
            6 -> compareValues((a as EventEntity).endTime, (b as EventEntity).endTime)
            5 -> compareValues((a as EventEntity).title, (b as EventEntity).title)
            else -> throw UnsupportedOperationException("comparator kind $kind")
        }
    }
}
