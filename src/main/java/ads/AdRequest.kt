package ads

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

/**
 * A banner request: the ad unit, its size and the optional targeting the callers leave empty.
 * Callers fill only [adUnitId], [adSize] and [adSizes].
 */
class AdRequest(
    val adUnitId: String,
    val keywords: Set<String>,
    val contentUrl: String?,
    val customTargeting: Map<String, String>,
    val extras: Bundle,
    val neighboringContentUrls: Set<String>,
    val categoryExclusions: Set<String>,
    val adapterExtras: Map<String, Bundle>,
    val requestAgent: String?,
    val adSize: AdSize,
    val adSizes: List<AdSize>,
    val placementId: Long?,
    val isGoogleAutoRefresh: Boolean,
)
