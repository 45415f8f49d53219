// Stand-ins for the Moloco SDK's VAST tracking (not served): l1_2 the tracking-URL sender, w_2.g its
// send call (a stand-in: no network work), EventTracker the per-renderer tracker R8 kept under
// single-letter fields (d the pending URLs, f/g its l1_2, c a report).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

interface l1_2

object w_2 {
    @JvmStatic fun g(sender: l1_2, urls: List<*>, extra: Any?, mask: Int) {}
}

class EventTracker {
    @JvmField var d: Any? = null
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    fun c(value: Any?) {}
}
