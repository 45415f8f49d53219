// Stand-in for ProFitX's compatibility helper (CyberAgent ProFitX SDK, not served): the display
// metrics as Android reported them before API 30, for the bid request's device block.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.common

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager

object PFXPolyfill {
    @Suppress("DEPRECATION")
    fun getDisplayMetricsOld(context: Context, displayMetrics: DisplayMetrics) {
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealMetrics(displayMetrics)
    }
}
