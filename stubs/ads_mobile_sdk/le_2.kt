// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an ad listener.
package ads_mobile_sdk

interface le_2
