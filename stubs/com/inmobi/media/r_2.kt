// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.r_2 (not served): its entry does nothing, no network.
package com.inmobi.media

object r_2 {
    @JvmStatic
    fun a(context: android.content.Context, target: l) {}

    @JvmStatic
    fun a(value: Long, target: f3_2) {}
}
