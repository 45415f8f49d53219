// Stand-ins for the Moloco SDK's VAST companion renderer (not served): g_2 the renderer (j its
// tracker, a() posts an event), c_2.a the "shown" event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.EventTracker

open class g_2 {
    @JvmField val j = EventTracker()
    fun a(event: Any?) {}
}

class c_2 private constructor() {
    companion object {
        @JvmField val a = c_2()
    }
}
