package support

import android.os.Bundle
import app.analytics.AnalyticsTracker
import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError
import common.AdCache

/**
 * Load callback of a banner slot (kind 16: the event-detail rectangle). A loaded banner is kept in
 * AdCache under its slot name; a failed load is logged with the slot name.
 */
class InputEventCallbackHolder(
    private val kind: Int,
    private val placement: String,
    private val tracker: AnalyticsTracker
) : AdLoadCallback<BannerAd> {
    override fun onAdLoaded(ad: BannerAd) {
        AdCache.ads[placement] = ad
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        tracker.logEvent(Bundle().apply { putString("placement", placement) }, "ad_load_failed")
    }
}
