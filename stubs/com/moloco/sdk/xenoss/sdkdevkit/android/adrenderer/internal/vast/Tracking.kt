// Stand-in for the Moloco SDK's VAST tracking (not served): EventTracker, the per-renderer tracker R8
// kept under single-letter fields (d the pending URLs, f/g its l1_2 sender, c a report).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

class EventTracker {
    @JvmField var d: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    fun c(value: Any?) {}
}
