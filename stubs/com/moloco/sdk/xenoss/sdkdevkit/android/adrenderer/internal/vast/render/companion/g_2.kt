// Stand-ins for the Moloco SDK's VAST companion renderer (not served): g_2 the renderer (j its
// tracker, a() posts an event, p its content state: a static q_2, an HTML r_2 or null), c_2.a the
// "shown" event.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.EventTracker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

open class g_2 {
    @JvmField val j = EventTracker()
    @JvmField val p: StateFlow<Any?> = MutableStateFlow(null)
    fun a(event: Any?) {}
}

class c_2 private constructor() {
    companion object {
        @JvmField val a = c_2()
    }
}
