// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// the flag store: a(key, default, source) answers the default.
package ads_mobile_sdk

class ex0 {
    fun a(key: String, defaultValue: Any?, source: Any?): Any? = defaultValue
}
