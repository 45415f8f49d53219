// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// a web view size.
package ads_mobile_sdk

class v14(@JvmField val a: u14, @JvmField val b: Int, @JvmField val c: Int, mask: Int)
