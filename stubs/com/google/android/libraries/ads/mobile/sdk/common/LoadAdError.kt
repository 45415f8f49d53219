// Stand-in for the next-gen Google Mobile Ads SDK's LoadAdError (not served).
package com.google.android.libraries.ads.mobile.sdk.common

class LoadAdError(val code: Int, val message: String) {
    companion object {
        /** The SDK's "no fill" code: the stand-in never has an ad to give. */
        const val ERROR_CODE_NO_FILL = 3
    }
}
