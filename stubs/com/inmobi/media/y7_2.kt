// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.y7_2 (not served): its suppliers answer null, no network.
package com.inmobi.media

object y7_2 {
    @JvmStatic
    fun d(): Any? = null

    @JvmStatic
    fun e(): Any? = null
}
