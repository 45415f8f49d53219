// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a component; X provides the load dependencies.
package ads_mobile_sdk

class be0(@JvmField val X: javax.inject.Provider<*>)
