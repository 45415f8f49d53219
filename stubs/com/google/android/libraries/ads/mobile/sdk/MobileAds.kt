// Stand-in for the next-gen Google Mobile Ads SDK (not served): initialising loads nothing and
// reports completion at once.
package com.google.android.libraries.ads.mobile.sdk

import android.content.Context
import app.analytics2.f_2

object MobileAds {
    fun interface OnAdapterInitializationCompleteListener {
        fun onAdapterInitializationComplete(status: Any?)
    }

    @JvmStatic
    fun initialize(context: Context, config: f_2, listener: OnAdapterInitializationCompleteListener) {
        listener.onAdapterInitializationComplete(null)
    }
}
