// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.yb_2 (not served): its suppliers answer null, no network.
package com.inmobi.media

object yb_2 {
    @JvmStatic
    fun a(): Any? = null
}
