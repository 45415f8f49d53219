// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.N0 (not served): its entry does nothing, no network.
package com.inmobi.media

class N0 {
    companion object {
        @JvmStatic
        fun a(target: N0) {}
    }
}
