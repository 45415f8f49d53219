// Stands in for the Moloco fullscreen VAST ad (not served), the members common.AdRenderTask reads:
// a context, b the ad id source, c the show options, d the metrics, g the loader, h whether showing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.content.Context
import com.moloco.sdk.acm.d_2
import kotlinx.coroutines.flow.MutableStateFlow

class r_2(
    @JvmField val a: Context,
    @JvmField val b: AdId,
    @JvmField val c: Any?,
    @JvmField val d: Metrics,
    @JvmField val g: p_2,
) {
    @JvmField val h = MutableStateFlow(false)

    fun onClose() {}

    fun interface AdId {
        fun c(): Any?
    }

    interface Metrics {
        fun a(event: d_2)

        fun b(timer: Any)
    }
}
