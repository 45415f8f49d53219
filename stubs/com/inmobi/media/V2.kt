// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.V2 (not served): its entry does nothing, no network.
package com.inmobi.media

class V2 {
    companion object {
        @JvmStatic
        fun a(target: V2) {}
    }
}
