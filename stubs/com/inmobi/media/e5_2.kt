// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.e5_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class e5_2 {
    companion object {
        @JvmStatic
        fun a(target: e5_2) {}
    }
}
