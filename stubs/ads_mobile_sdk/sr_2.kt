// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// flag sources.
package ads_mobile_sdk

object sr_2 {
    @JvmField val `a$4`: Any? = null
    @JvmField val `a$2`: Any? = null
}
