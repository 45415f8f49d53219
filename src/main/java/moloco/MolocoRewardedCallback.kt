/*
 * Maps Moloco rewarded interstitial creation results onto the MolocoRewardedAd in the same order
 * as the interstitial callback: an SDK error first, then a null ad as code 103, otherwise store
 * and load.
 */
package moloco

import com.google.ads.mediation.moloco.MolocoRewardedAd
import com.google.android.gms.ads.AdError
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.RewardedInterstitialAd

internal class MolocoRewardedCallback(private val rewardedAd: MolocoRewardedAd) :
  (RewardedInterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {

  override fun invoke(ad: RewardedInterstitialAd?, error: MolocoAdError.AdCreateError?) {
    if (error != null) {
      val adError =
        AdError(error.errorCode, error.description, "com.moloco.sdk")
      rewardedAd.a.onFailure(adError)
    } else if (ad == null) {
      val adError =
        AdError(
          103,
          "Moloco ad object returned was null.",
          "com.google.ads.mediation.moloco",
        )
      rewardedAd.a.onFailure(adError)
    } else {
      // Storing first means load runs on the field the wrapper holds, with the wrapper passed as
      // the second argument.
      rewardedAd.e = ad
      rewardedAd.e.load(rewardedAd.c, rewardedAd)
    }
  }
}
