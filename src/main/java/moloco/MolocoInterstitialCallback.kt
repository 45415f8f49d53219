/*
 * Turns the outcome of creating a Moloco interstitial into either a failure reported through the
 * wrapper's a.onFailure, or a load of the created ad.
 */
package moloco

import com.google.ads.mediation.moloco.MolocoInterstitialAd
import com.google.android.gms.ads.AdError
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError

/** Handles the result of creating a Moloco interstitial ad. */
internal class MolocoInterstitialCallback(private val interstitialAd: MolocoInterstitialAd) :
  (InterstitialAd?, MolocoAdError.AdCreateError?) -> Unit {

  override fun invoke(ad: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
    // An SDK creation error takes precedence and keeps Moloco's own code and domain.
    if (error != null) {
      val adError =
        AdError(error.errorCode, error.description, "com.moloco.sdk")
      interstitialAd.a.onFailure(adError)
    } else if (ad == null) {
      val adError =
        AdError(
          103,
          "Moloco ad object returned was null.",
          "com.google.ads.mediation.moloco",
        )
      interstitialAd.a.onFailure(adError)
    } else {
      // The ad is stored on the wrapper first, and load is then called on that field with the
      // wrapper itself as the second argument.
      interstitialAd.e = ad
      interstitialAd.e.load(interstitialAd.c, interstitialAd)
    }
  }
}
