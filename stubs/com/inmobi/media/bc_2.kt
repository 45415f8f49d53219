// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.bc_2 (not served): its entry does nothing, no network.
package com.inmobi.media

class bc_2 {
    companion object {
        @JvmStatic
        fun a(target: bc_2) {}
    }
}
