// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a loaded ad; a is its web view.
package ads_mobile_sdk

class h41(@JvmField val a: WebView) {
    fun interface WebView {
        fun a(payload: Any?, event: String)
    }
}
