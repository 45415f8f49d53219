// Stand-in for ProFitX's app lifecycle tracker (CyberAgent ProFitX SDK, not served): the app is never
// reported in the foreground, so no in-view measuring happens for ads.
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk

object PFXLifecycleHandler {
    @JvmStatic
    fun isApplicationInForeground(): Boolean = false
}
