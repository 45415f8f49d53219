// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.ads.InMobiAudio (not served): its entries do nothing, no network.
package com.inmobi.ads

class InMobiAudio {
    companion object {
        @JvmStatic
        fun a(target: InMobiAudio) {}
    }
}
