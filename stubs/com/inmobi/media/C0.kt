// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.C0 (not served): its entries do nothing, no network.
package com.inmobi.media

class C0 {
    companion object {
        @JvmStatic
        fun a(target: C0) {}

        @JvmStatic
        fun b(target: C0) {}
    }
}
