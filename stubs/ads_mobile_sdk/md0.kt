// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// a provider of one fixed instance.
package ads_mobile_sdk

class md0(@JvmField val a: Any?)
