// Stand-ins for the Moloco SDK's linear ad controller (not served): e_2.c() posts an event, b_2.c
// the event DispatchingSuspendLambda posts.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

open class e_2 {
    fun c(event: Any?) {}
}

class b_2 private constructor() {
    companion object {
        @JvmField val c = b_2()
    }
}
