// Stands in for a Moloco bid's render data (not served): c rebuilds an ad object from the bid, b the
// bid whose i().e() is passed along.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class d1_2(@JvmField val b: Bid?, @JvmField val c: Updater) {
    fun interface Bid {
        fun i(): Seat?
    }

    fun interface Seat {
        fun e(): Any?
    }

    fun interface Updater {
        fun c(ad: r0_2, value: Any?): Any?
    }
}
