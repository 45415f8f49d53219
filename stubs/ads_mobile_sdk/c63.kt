// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a URL pinger: g gives the headers for a URI, e the HTTP client, a() handles a response.
package ads_mobile_sdk

class c63(@JvmField val g: Headers, @JvmField val e: Any?) {
    fun interface Headers {
        fun a(uri: android.net.Uri): Any?
    }

    fun a(uri: android.net.Uri, response: q01, callback: v3_2) {}
}
