/*
 * Turns the outcome of creating a Moloco native ad into either a failure on the MolocoNativeAd or
 * a load of the new ad.
 */
package moloco

import com.google.ads.mediation.moloco.MolocoNativeAd
import com.google.android.gms.ads.AdError
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd

internal class MolocoNativeCallback(private val nativeAd: MolocoNativeAd) :
  (NativeAd?, MolocoAdError.AdCreateError?) -> Unit {

  override fun invoke(ad: NativeAd?, error: MolocoAdError.AdCreateError?) {
    // Unlike the interstitial and rewarded callbacks, the absence of an ad decides failure here,
    // so an error passed alongside a non-null ad is ignored.
    if (ad == null) {
      val adError =
        if (error != null) {
          AdError(error.errorCode, error.description, "com.moloco.sdk")
        } else {
          AdError(
            103,
            "Moloco ad object returned was null.",
            "com.google.ads.mediation.moloco",
          )
        }
      nativeAd.w.onFailure(adError)
    } else {
      nativeAd.nativeAd = ad
      // The property is nullable, so load goes through ?. even though it was just set to a
      // non-null ad.
      nativeAd.nativeAd?.load(nativeAd.u, nativeAd)
    }
  }
}
