// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Jj (not served): its entries do nothing, no network.
package com.inmobi.media

class Jj {
    companion object {
        @JvmStatic
        fun a(target: Jj) {}
    }
}
