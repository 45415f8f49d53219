// Stands in for the Moloco VAST ad's finished countdown state (R8 name vast.render.c_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class c_2 private constructor() : f_2() {
    companion object {
        @JvmField
        val a = c_2()
    }
}
