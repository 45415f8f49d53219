// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the creative type of an ad format.
package ads_mobile_sdk

enum class cg2 { DISPLAY, VIDEO }
