// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// a wrapped internal error.
package ads_mobile_sdk

class b01(cause: Throwable) : Exception(cause)
