package androidx.recyclerview.widget

import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * The app's comparators under one R8-merged name (not a RecyclerView class); kind picks the order.
 * Kind 13: the search results, by start time (as app.ads.BitmapLoader.sortEvents).
 */
class r_2(@JvmField val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = when (kind) {
        13 -> (a as EventEntity).startTime.compareTo((b as EventEntity).startTime)
        else -> throw IllegalArgumentException("r_2 kind $kind")
    }
}
