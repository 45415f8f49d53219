// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the component interface of two providers.
package ads_mobile_sdk

interface y5_2 {
    fun b(): md1

    fun a(): px2
}
