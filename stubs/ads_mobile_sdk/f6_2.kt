// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the listener told about ad response headers.
package ads_mobile_sdk

fun interface f6_2 : le_2 {
    fun a(headers: Map<*, *>)
}
