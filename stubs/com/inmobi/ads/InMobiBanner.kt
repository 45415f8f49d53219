// Stand-in for the InMobi SDK's banner view com.inmobi.ads.InMobiBanner (not served): loads nothing, no network.
package com.inmobi.ads

class InMobiBanner {
    companion object {
        @JvmStatic
        fun a(banner: InMobiBanner, response: ByteArray) {}
    }
}
