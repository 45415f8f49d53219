// Stand-in for the Moloco MRAID bridge (not served) that R8 named ce.n_2 (a short name that stands
// for Media3 classes elsewhere): c the flow MRAID calls are emitted to, f runs a script in the ad's
// web view (there is none here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

import kotlinx.coroutines.flow.MutableSharedFlow

class MraidBridge {
    @JvmField val c = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    fun f(script: String) {}
}
