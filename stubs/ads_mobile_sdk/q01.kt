// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// a successful load result holding b.
package ads_mobile_sdk

class q01(@JvmField val b: Any?) : sp_2()
