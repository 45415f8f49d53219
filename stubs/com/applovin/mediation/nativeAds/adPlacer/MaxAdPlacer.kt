// Stand-in for AppLovin MAX's native ad placer com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (not
// served), with the R8-renamed static entries its callers use (b: items inserted at a position, c: clear):
// they do nothing, no network.
package com.applovin.mediation.nativeAds.adPlacer

class MaxAdPlacer {
    companion object {
        @JvmStatic
        fun b(placer: MaxAdPlacer, position: Int, items: Collection<*>) {}

        @JvmStatic
        fun c(placer: MaxAdPlacer) {}
    }
}
