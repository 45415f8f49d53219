// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an HTTP helper; b() would fetch the URL, the stand-in does no network work and fails.
package ads_mobile_sdk

object u3 {
    @JvmStatic
    suspend fun b(client: Any?, url: java.net.URL, headers: Any?, flags: Int): sp_2 = i01()
}
