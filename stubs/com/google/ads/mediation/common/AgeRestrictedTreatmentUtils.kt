// Stand-in for the Google Mobile Ads mediation helpers (not in this build): whether the running ads
// SDK knows the child age-restricted setting; the stand-in SDK does not.
package com.google.ads.mediation.common

object AgeRestrictedTreatmentUtils {
    @JvmStatic
    fun runtimeGmaSdkSupportsChildAgeRestrictedTreatment(): Boolean = false
}
