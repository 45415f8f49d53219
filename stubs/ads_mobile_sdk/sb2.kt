// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an offline-buffered ping (a timestamp, b gws query id, c url).
package ads_mobile_sdk

class sb2(@JvmField val a: Long, @JvmField val b: String?, @JvmField val c: String?)
