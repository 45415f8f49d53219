// Stands in for the Moloco VAST ad's plain events (R8 name vast.render.ad.b_2; not served): the
// instances callers compare against.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class b_2 private constructor() : d_2() {
    companion object {
        @JvmField val a = b_2()
        @JvmField val b = b_2()
        @JvmField val c = b_2()
        @JvmField val d = b_2()
        @JvmField val e = b_2()
        @JvmField val f = b_2()
        @JvmField val g = b_2()
        @JvmField val h = b_2()
    }
}
