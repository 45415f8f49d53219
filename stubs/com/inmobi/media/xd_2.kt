// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.xd_2 (not served): its entry does nothing and answers null, no network.
package com.inmobi.media

object xd_2 {
    @JvmStatic
    fun a(values: IntArray, target: f3_2): Any? = null
}
