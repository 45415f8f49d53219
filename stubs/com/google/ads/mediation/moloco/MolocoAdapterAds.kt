// Stand-ins for the Moloco adapter's interstitial, rewarded and native ads (not served), under the
// field names the adapter's create callbacks use: the load callback (a / w), the bid response
// (c / u) and the created Moloco ad (e / nativeAd). No ad ever loads.
package com.google.ads.mediation.moloco

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd

class MolocoInterstitialAd(@JvmField val a: MediationAdLoadCallback, @JvmField val c: String?) {
    lateinit var e: InterstitialAd
}

class MolocoRewardedAd(@JvmField val a: MediationAdLoadCallback, @JvmField val c: String?) {
    lateinit var e: RewardedInterstitialAd
}

class MolocoNativeAd(@JvmField val w: MediationAdLoadCallback, @JvmField val u: String?) {
    var nativeAd: NativeAd? = null
}
