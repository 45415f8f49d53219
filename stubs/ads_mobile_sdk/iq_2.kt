// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// the release hook of an ad request's counters; only the member g_2 overrides.
package ads_mobile_sdk

interface iq_2 {
    suspend fun b()
}
