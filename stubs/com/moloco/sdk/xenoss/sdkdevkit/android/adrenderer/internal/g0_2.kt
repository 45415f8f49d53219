// Stands in for the Moloco ad renderer's web view controller (not served): d its loader, which loads
// within a time limit and reports to a callback. No loader here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class g0_2 {
    fun interface Loader {
        fun a(timeMillis: Long, callback: Any?)
    }

    companion object {
        @JvmStatic
        fun d(controller: g0_2): Loader? = null
    }
}
