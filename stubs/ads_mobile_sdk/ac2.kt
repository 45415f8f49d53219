// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the offline ping buffer's owner; c is the value lc2.a is told about.
package ads_mobile_sdk

class ac2(@JvmField val c: Any?)
