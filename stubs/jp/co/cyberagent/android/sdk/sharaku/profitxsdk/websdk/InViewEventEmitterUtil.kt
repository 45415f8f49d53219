// Stand-in for ProFitX's in-view helpers (CyberAgent ProFitX SDK, not served): nothing is measured as
// visible and no in/out change is reported.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.view.View

object InViewEventEmitterUtil {
    @JvmStatic
    fun calcInViewRateAndRect(view: View): InViewRateAndRect = InViewRateAndRect.empty

    @JvmStatic
    fun isOutView(currentRate: Float, rateOfArea: Float): Boolean = false

    @JvmStatic
    fun isInView(currentRate: Float, rateOfArea: Float): Boolean = false
}
