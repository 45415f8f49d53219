// Stand-in for the Google Mobile Ads SDK's ad error (com.google.android.gms.ads.AdError; the SDK is
// not in this build): the code, message and domain the Moloco adapter's callbacks report.
package com.google.android.gms.ads

open class AdError(val code: Int, val message: String, val domain: String)
