// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.ib_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class ib_2 {
    companion object {
        @JvmStatic
        fun d(target: ib_2) {}

        @JvmStatic
        fun a(owner: Ej, target: ib_2, index: Int) {}
    }
}
