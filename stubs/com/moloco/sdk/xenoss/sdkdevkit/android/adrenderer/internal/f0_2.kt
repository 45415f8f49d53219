// Stands in for the Moloco ad renderer's web view bridge (not served): b prepares it.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class f0_2 {
    companion object {
        @JvmStatic
        fun b(bridge: f0_2) {}
    }
}
