// Stand-ins for the Moloco SDK's interstitial, rewarded and native ads (not served): load takes the
// bid response and a listener and loads nothing (no network work).
package com.moloco.sdk.publisher

open class InterstitialAd {
    fun load(bidResponseJson: String?, listener: Any?) {}
}

open class RewardedInterstitialAd {
    fun load(bidResponseJson: String?, listener: Any?) {}
}

open class NativeAd {
    fun load(bidResponseJson: String?, listener: Any?) {}
}
