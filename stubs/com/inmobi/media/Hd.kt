// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Hd (not served): its entry does nothing, no network.
package com.inmobi.media

import com.inmobi.ads.InMobiNative

class Hd {
    companion object {
        @JvmStatic
        fun a(flag: Boolean, target: Hd, ad: InMobiNative) {}
    }
}
