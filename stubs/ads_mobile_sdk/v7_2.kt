// Stand-in for a next-gen Google Mobile Ads SDK internal (not served): o, R8's outlined append of
// four strings, which app.ads.PrewarmRequest's toString uses.
package ads_mobile_sdk

object v7_2 {
    @JvmStatic
    fun o(builder: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
        builder.append(a).append(b).append(c).append(d)
    }
}
