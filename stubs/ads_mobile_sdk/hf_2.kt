// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a cache; a() refreshes one entry at the given time (nothing here).
package ads_mobile_sdk

class hf_2 {
    companion object {
        @JvmStatic
        fun a(cache: hf_2, key: String, entry: be_2, timeMillis: Long) {}
    }
}
