package com.moloco.sdk.internal.ilrd

// Stands in for Moloco SDK's ILRD update block (R8 name a_2; not served).
// Holds the items and the clean-up queue that AppUtils.runCleanUpTasks hands to the update.
class a_2(
    @JvmField val items: List<*>,
    @JvmField val cleanUps: ArrayList<suspend () -> Any?>,
    @JvmField val continuation: Any?,
    @JvmField val flags: Int,
)
