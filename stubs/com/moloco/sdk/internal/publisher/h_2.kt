// Stands in for the Moloco SDK's rewarded ad show listener wrapper (R8 name publisher.h_2; not served).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface h_2 {
    fun onRewardedVideoCompleted(ad: MolocoAd)
}
