// Stand-in for UMP's entry point (not served). No network: the consent information reports
// "not required" and no consent form is ever shown.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }

    private val notRequired = object : ConsentInformation {
        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
        ) = onSuccess.onConsentInfoUpdateSuccess()

        override fun getConsentStatus() = ConsentInformation.ConsentStatus.NOT_REQUIRED

        override fun canRequestAds() = true
    }

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = notRequired

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) =
        listener.onConsentFormDismissed(null)
}
