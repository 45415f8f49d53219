// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an Open Measurement ad session.
package ads_mobile_sdk

class p9_2
