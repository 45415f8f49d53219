// Stand-in for ProFitX's JavaScript bridge (CyberAgent ProFitX SDK, not served): supplies no script and sends
// nothing to the page.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

import android.content.Context
import android.graphics.Rect

class PFXJSBridge {
    fun getPFXBridgeJSString(context: Context): String? = null

    companion object {
        private val instance = PFXJSBridge()

        @JvmStatic
        fun getInstance(): PFXJSBridge = instance

        @JvmStatic
        fun updateInViewRect(inView: Boolean, targetViewRect: Rect, appVisibleRect: Rect, webView: PFXNativeAdWebView) {}
    }
}
