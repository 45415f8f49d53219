// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the provided implementation of px2.
package ads_mobile_sdk

class o03 : px2()
