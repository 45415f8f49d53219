package common

import ads.AdRequest
import ads.BannerAdView
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError

/**
 * Banners loaded so far, by slot name ("calendar_banner", "event_detail_rectangle"), so a slot
 * that is rebuilt can drop its old entry first.
 *
 * Loading goes through the ad SDK, which here has no ads to give: every load reports "no fill"
 * to its callback and the [BannerAdView] stays an empty slot.
 */
object AdCache {
    val ads: MutableMap<String, BannerAd> = LinkedHashMap()

    fun load(view: BannerAdView, request: AdRequest, callback: AdLoadCallback<BannerAd>) {
        callback.onAdFailedToLoad(LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for ${request.adUnitId}"))
    }
}
