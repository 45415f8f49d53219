// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// the Open Measurement creative (media) type.
package ads_mobile_sdk

enum class l40 { HTML_DISPLAY, VIDEO }
