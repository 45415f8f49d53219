// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// an SDK error rethrown unchanged.
package ads_mobile_sdk

open class w01 : Exception()
