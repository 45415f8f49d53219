// Stand-in for AppLovin's R8-renamed class com.applovin.impl.sdk.network.b_2 (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.applovin.impl.sdk.network

class b_2 {
    companion object {
        @JvmStatic
        fun d(target: b_2) {}
    }
}
