// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a web-view command error reporter (reports nothing here).
package ads_mobile_sdk

object ix1 {
    @JvmStatic
    suspend fun a(view: r31, message: String, action: String) {}
}
