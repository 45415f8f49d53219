// Stand-in for ProFitX's responsive ad view (CyberAgent ProFitX SDK, not served): shows no ad. It holds what
// the app's helpers read under R8 names: the ad web view (d), the in-view emitter (i), the cached bridge
// script (l_2).
package jp.co.cyberagent.android.sdk.sharaku.profitxsdk.websdk

class PFXResponsiveAdView(context: android.content.Context) : android.widget.FrameLayout(context) {
    var d: PFXNativeAdWebView? = null
    var i: InViewEventEmitter? = null
    var l_2: String? = null
}
