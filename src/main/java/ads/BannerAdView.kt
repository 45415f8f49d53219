package ads

import android.content.Context
import android.widget.FrameLayout

/**
 * The slot a banner ad is shown in (the calendar banner, the event-detail rectangle). It stays
 * empty until [common.AdCache] hands it a loaded banner.
 */
class BannerAdView(context: Context) : FrameLayout(context)
