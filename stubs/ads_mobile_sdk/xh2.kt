// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the Open Measurement event owner.
package ads_mobile_sdk

enum class xh2 { JAVASCRIPT, NATIVE, NONE }
