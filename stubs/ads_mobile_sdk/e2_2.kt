// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the impression type an ad config asks for.
package ads_mobile_sdk

enum class e2_2 { ONE_PIXEL, BEGIN_TO_RENDER }
