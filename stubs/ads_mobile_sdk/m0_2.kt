// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// loads an ad with its dependencies (loads nothing here).
package ads_mobile_sdk

object m0_2 {
    @JvmStatic
    suspend fun a(loader: zo_2, ad: h41, options: Any?, dependencies: tk0): Any? = null
}
