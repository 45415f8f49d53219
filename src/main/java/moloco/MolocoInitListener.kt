/*
 * Receives the Moloco SDK's initialization status and forwards it to the mediation
 * InitializationCompleteCallback. Before reporting success, it flags Moloco as age restricted from
 * the global MobileAds request configuration.
 */
package moloco

import com.google.ads.mediation.common.AgeRestrictedTreatmentUtils
import com.google.ads.mediation.moloco.MolocoAdapterUtils
import com.google.ads.mediation.moloco.MolocoMediationAdapter
import com.google.android.gms.ads.AgeRestrictedTreatment
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.moloco.sdk.publisher.Initialization
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener

internal class MolocoInitListener(
  val adapter: MolocoMediationAdapter,
  val callback: InitializationCompleteCallback
) : MolocoInitializationListener {

  override fun onMolocoInitializationStatus(status: MolocoInitStatus) {
    if (status.initialization == Initialization.SUCCESS) {
      // Child treatment counts only when the runtime GMA SDK supports that setting; otherwise the
      // && stops before ageRestrictedTreatment is read.
      val isChildAgeRestricted =
        AgeRestrictedTreatmentUtils.runtimeGmaSdkSupportsChildAgeRestrictedTreatment() &&
          MobileAds.getRequestConfiguration().ageRestrictedTreatment == AgeRestrictedTreatment.CHILD
      // Any one of the three signals is enough; for example, tagForUnderAgeOfConsent equal to 1
      // alone marks the user as restricted.
      MolocoAdapterUtils.setMolocoIsAgeRestricted(
        MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1 ||
          MobileAds.getRequestConfiguration().tagForUnderAgeOfConsent == 1 ||
          isChildAgeRestricted
      )
      callback.onInitializationSucceeded()
    } else {
      // Any status other than SUCCESS fails, with the SDK's description in the message.
      callback.onInitializationFailed(
        "Moloco SDK failed to initialize: ${status.description}."
      )
    }
  }
}
