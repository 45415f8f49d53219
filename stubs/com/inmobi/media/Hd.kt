// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Hd (not served): its entry does nothing, no network.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative

class Hd {
    companion object {
        @JvmStatic
        fun a(flag: Boolean, target: Hd, ad: InMobiNative) {}

        @JvmStatic
        fun a(target: Hd, status: InMobiAdRequestStatus, ad: InMobiNative) {}

        @JvmStatic
        fun a(target: Hd, info: AdMetaInfo, ad: InMobiNative) {}

        @JvmStatic
        fun a(target: Hd, error: sm_2, ad: InMobiNative) {}
    }
}
