// Stand-in for the Google Mobile Ads SDK's adapter initialisation callback (not in this build).
package com.google.android.gms.ads.mediation

interface InitializationCompleteCallback {
    fun onInitializationSucceeded()
    fun onInitializationFailed(message: String)
}
