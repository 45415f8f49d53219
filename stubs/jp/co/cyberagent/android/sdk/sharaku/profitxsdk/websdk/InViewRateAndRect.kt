// Stand-in for ProFitX's in-view measurement (CyberAgent ProFitX SDK, not served): the visible share of
// the ad view and its rects; empty is nothing visible.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.graphics.Rect

class InViewRateAndRect(val currentInViewRate: Float, val targetViewRect: Rect, val appVisibleRect: Rect) {
    companion object {
        @JvmStatic
        val empty: InViewRateAndRect get() = InViewRateAndRect(0f, Rect(), Rect())
    }
}
