// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// an ad request type, used as a map key.
package ads_mobile_sdk

class j53
