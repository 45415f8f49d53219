// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the SDK log (a debug, b error, c warning; logs nothing here).
package ads_mobile_sdk

object f01 {
    @JvmStatic
    fun a(message: String, error: Throwable?) {}

    @JvmStatic
    fun a(message: String, error: Throwable?, flags: Int) {}

    @JvmStatic
    fun b(message: String, error: Throwable?) {}

    @JvmStatic
    fun c(message: String, error: Throwable?) {}
}
