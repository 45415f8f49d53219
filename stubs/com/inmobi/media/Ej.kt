// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Ej (not served): its entries do nothing, no network.
package com.inmobi.media

class Ej {
    companion object {
        @JvmStatic
        fun a(target: Ej) {}

        @JvmStatic
        fun a(target: Ej, flag: Boolean) {}

        @JvmStatic
        fun d(target: Ej, value: String) {}

        @JvmStatic
        fun m(value: String) {}
    }
}
