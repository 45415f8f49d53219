// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.v9 (not served): its entry does nothing, no network.
package com.inmobi.media

object v9 {
    @JvmStatic
    fun a(target: r6_2) {}
}
