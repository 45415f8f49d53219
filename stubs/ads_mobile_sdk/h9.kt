// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// a holder of the base provider (d).
package ads_mobile_sdk

object h9 {
    @JvmField val d: Any? = null
}
