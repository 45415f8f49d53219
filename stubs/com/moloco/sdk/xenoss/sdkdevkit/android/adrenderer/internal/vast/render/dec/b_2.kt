// Stand-ins for the Moloco SDK's VAST display-event controller (not served): b_2 (e its tracker,
// c its scope), a_2 the display events.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.EventTracker
import kotlinx.coroutines.CoroutineScope

class b_2(@JvmField val c: CoroutineScope) {
    @JvmField val e = EventTracker()
}

enum class a_2 { DisplayStarted }
