// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.c_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class c_2 {
    companion object {
        @JvmStatic
        fun a(target: c_2, value: T5) {}
    }
}
