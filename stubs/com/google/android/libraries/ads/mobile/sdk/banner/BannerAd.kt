// Stand-in for the next-gen Google Mobile Ads SDK's loaded banner (not served). The stand-in SDK
// never loads one, so nothing implements it.
package com.google.android.libraries.ads.mobile.sdk.banner

import android.app.Activity
import android.view.View

interface BannerAd {
    fun getView(activity: Activity): View
}
