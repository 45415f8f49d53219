// Stand-in for AppLovin MAX's MaxNativeAd (not served); no ad is ever loaded, no network.
package com.applovin.mediation.nativeAds

open class MaxNativeAd
