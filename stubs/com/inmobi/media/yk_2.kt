// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.yk_2 (not served): its suppliers answer null, no network.
package com.inmobi.media

object yk_2 {
    @JvmStatic
    fun c(): Any? = null

    @JvmStatic
    fun d(): Any? = null
}
