// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an ad loader; f its load options.
package ads_mobile_sdk

class zo_2(@JvmField val f: Any?)
