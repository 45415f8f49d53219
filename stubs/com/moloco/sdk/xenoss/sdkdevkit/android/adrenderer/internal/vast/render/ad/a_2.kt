// Stands in for the Moloco VAST ad's click-through event (R8 name vast.render.ad.a_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class a_2 private constructor() : d_2() {
    companion object {
        @JvmField val a = a_2()
    }
}
