package com.google.android.gms.internal.measurement

import android.content.Context
import com.fenbevik.my.calendar.data.database.event.EventEntity

/**
 * An app comparator R8 merged under this name: [previous] first, ties broken by kind's order
 * (a thenBy). [context] is what the merged class captures with it.
 *   2  events by start time (the daily summary)
 */
class q1_2(private val kind: Int, private val previous: Comparator<Any?>, private val context: Context) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = previous.compare(a, b)
        if (first != 0) return first
        return when (kind) {
            2 -> compareValues((a as EventEntity).startTime, (b as EventEntity).startTime)
            else -> throw UnsupportedOperationException("comparator kind $kind")
        }
    }
}
