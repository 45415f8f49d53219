// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.xi_2 (not served): its entry does nothing, no network.
package com.inmobi.media

object xi_2 {
    @JvmStatic
    fun b(target: wi_2) {}
}
