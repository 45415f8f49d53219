// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the Open Measurement impression type.
package ads_mobile_sdk

enum class x91 { DEFINED_BY_JAVASCRIPT, ONE_PIXEL, BEGIN_TO_RENDER }
