// Stand-in for the Google Mobile Ads SDK's mediation load callback (not in this build): the failure
// report the Moloco adapter's callbacks make.
package com.google.android.gms.ads.mediation

import com.google.android.gms.ads.AdError

interface MediationAdLoadCallback {
    fun onFailure(adError: AdError)
}
