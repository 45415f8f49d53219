// Stand-ins for the Moloco SDK's aggregated fullscreen ad (not served): l0_2 (c its source, g the
// resolved creative type), q0_2.a the creative-type resolver (unknown without the SDK: null).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class l0_2(@JvmField val c: Source) {
    @JvmField var g: Any? = null

    fun interface Source {
        fun a(): Any?
    }
}

object q0_2 {
    @JvmStatic fun a(markup: Any?): Any? = null
}
