// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.J3 (not served): its entry does nothing, no network.
package com.inmobi.media

class J3 {
    companion object {
        @JvmStatic
        fun b(target: s3) {}
    }
}
