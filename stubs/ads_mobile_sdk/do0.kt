// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// a caching provider around another provider.
package ads_mobile_sdk

class do0(@JvmField val a: Any?)
