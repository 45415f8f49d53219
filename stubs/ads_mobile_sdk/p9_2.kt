// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that
// app.io.PurchaseTask and common.AdRenderTask use: an ad-view session; f marks it finished, b receives (view, event).
package ads_mobile_sdk

import android.view.View

class p9_2(@JvmField val b: Receiver) {
    @JvmField var f: Boolean = false

    fun interface Receiver {
        fun a(view: View, event: tx0)
    }
}
