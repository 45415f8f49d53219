// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// creates an Open Measurement session; without the measurement SDK there is none (null).
package ads_mobile_sdk

object kd2 {
    @JvmStatic
    fun a(omid: je2.Omid, webView: h41.WebView, owner: xh2, impressionType: x91, mediaType: l40, eventsOwner: Any?, contentUrl: Any?): Any? = null
}
