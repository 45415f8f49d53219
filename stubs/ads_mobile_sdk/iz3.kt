// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the web view factory; the stand-in makes none (a failure result).
package ads_mobile_sdk

class iz3 {
    fun a(size: v14, listener: Any?, offscreen: Boolean): Any? = i01()
}
