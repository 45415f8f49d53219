// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.zd_2 (not served): its suppliers answer null, no network.
package com.inmobi.media

object zd_2 {
    @JvmStatic
    fun d(): Any? = null

    @JvmStatic
    fun b(): Any? = null
}
