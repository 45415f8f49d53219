// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.v6_2 (not served): its entry does nothing and answers null, no network.
package com.inmobi.media

class v6_2 {
    companion object {
        @JvmStatic
        fun a(target: v6_2, value: String): Any? = null
    }
}
