// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.W2 (not served): its entry does nothing, no network.
package com.inmobi.media

class W2 {
    companion object {
        @JvmStatic
        fun a(target: W2) {}
    }
}
