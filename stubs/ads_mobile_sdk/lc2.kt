// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a notifier; a() is told that a buffered ping was stored (no-op here).
package ads_mobile_sdk

object lc2 {
    @JvmStatic
    fun a(value: Any?) {}
}
