// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// a holder of an extra provider (f).
package ads_mobile_sdk

object fi_2 {
    @JvmField val f: Any? = null
}
