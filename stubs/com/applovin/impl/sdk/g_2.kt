// Stand-in for AppLovin's R8-renamed class com.applovin.impl.sdk.g_2 (not served), with the R8-renamed static entry its callers use: it does nothing, no network.
package com.applovin.impl.sdk

class g_2 {
    companion object {
        @JvmStatic
        fun a(target: g_2) {}
    }
}
