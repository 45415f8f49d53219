// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.t2_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class t2_2 {
    companion object {
        @JvmStatic
        fun e(target: t2_2) {}

        @JvmStatic
        fun a(target: t2_2, owner: Ej, index: Int) {}
    }
}
