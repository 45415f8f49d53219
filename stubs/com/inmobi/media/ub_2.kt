// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.ub_2 (not served): its entries do nothing, no network.
package com.inmobi.media

class ub_2 {
    companion object {
        @JvmStatic
        fun a(target: ub_2, listener: Jg, source: Ej) {}
    }
}
