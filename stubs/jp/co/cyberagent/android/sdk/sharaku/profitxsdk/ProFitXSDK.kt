// Stand-in for CyberAgent's ProFitX ad SDK (not served): initialising does nothing, no ads load.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk

import android.content.Context

object ProFitXSDK {
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context) {
        isInitialized = true
    }
}
