// Stand-in for the next-gen Google Mobile Ads SDK's banner AdSize (not served): width and height in dp.
package com.google.android.libraries.ads.mobile.sdk.banner

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getInlineAdaptiveBannerAdSize(width: Int, maxHeight: Int) = AdSize(width, maxHeight)

        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: android.content.Context, width: Int) =
            AdSize(width, 50)
    }
}
