// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a log helper joining prefix, name and suffix (logs nothing here); t, the outlined string join
// (builder + a + b) that app.util2.ResourceHolder's cache folder paths use.
package ads_mobile_sdk

object n_2 {
    @JvmStatic
    fun A(prefix: String, name: String, suffix: String, error: Throwable?) {}

    @JvmStatic
    fun t(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()
}
