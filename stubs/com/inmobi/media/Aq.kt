// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Aq (not served): its entries do nothing, no network.
package com.inmobi.media

class Aq {
    companion object {
        @JvmStatic
        fun a(target: Aq) {}
    }
}
