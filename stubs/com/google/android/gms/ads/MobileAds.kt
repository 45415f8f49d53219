// Stand-in for the Google Mobile Ads SDK's entry point (com.google.android.gms.ads.MobileAds; the SDK
// is not in this build): only the request configuration the Moloco adapter reads, with nothing set
// (the SDK's "unspecified" -1 and no age restriction).
package com.google.android.gms.ads

object MobileAds {
    class RequestConfiguration {
        val tagForChildDirectedTreatment: Int = -1
        val tagForUnderAgeOfConsent: Int = -1
        val ageRestrictedTreatment: AgeRestrictedTreatment = AgeRestrictedTreatment.UNSPECIFIED
    }

    @JvmStatic
    fun getRequestConfiguration(): RequestConfiguration = RequestConfiguration()
}
