// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.p2_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class p2_2 {
    companion object {
        @JvmStatic
        fun a(target: p2_2) {}
    }
}
