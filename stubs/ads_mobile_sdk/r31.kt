// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the native JS engine web view.
package ads_mobile_sdk

import android.content.Context
import android.view.View

open class r31(context: Context) : View(context) {
    fun c(): Any? = null

    fun c(url: String): Any? = i01()
}
