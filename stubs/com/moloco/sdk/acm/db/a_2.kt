// Stands in for the Moloco metrics event row (com.moloco.sdk.acm.db, not served): id, name,
// timestamp, event type, value and tags.
package com.moloco.sdk.acm.db

class a_2(
    @JvmField val a: Long,
    @JvmField val b: String?,
    @JvmField val c: Long,
    @JvmField val d: b_2,
    @JvmField val e: Long?,
    @JvmField val f: List<String>,
)
