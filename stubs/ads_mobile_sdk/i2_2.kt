// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// an ad request; J is its native engine config (e: engine URL, f: skip loading).
package ads_mobile_sdk

class i2_2 {
    @JvmField var J: Config? = null

    class Config(@JvmField val e: String?, @JvmField val f: Boolean)
}
