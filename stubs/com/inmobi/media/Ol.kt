// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Ol (not served): its entry does nothing, no network.
package com.inmobi.media

object Ol {
    @JvmStatic
    fun a(target: Fa) {}
}
