// Stand-in for AppLovin MAX's MaxNativeAdView (not served); b (R8 name of its click forwarder) and c (its deferred layout step) do nothing, no network.
package com.applovin.mediation.nativeAds

import android.view.View

class MaxNativeAdView {
    companion object {
        @JvmStatic
        fun b(ad: MaxNativeAd, view: View) {}

        @JvmStatic
        fun c(view: MaxNativeAdView) {}
    }
}
