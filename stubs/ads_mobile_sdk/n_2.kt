// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// a log helper joining prefix, name and suffix (logs nothing here); j(error) the notes kept for a
// failed request (app.io.PurchaseTask adds to s); o joins a prefix and a value (the Moloco
// inline-install launcher's warning); t, the outlined string join (builder + a + b) that
// app.util2.ResourceHolder's cache folder paths use.
package ads_mobile_sdk

object n_2 {
    // The Five ad SDK's int-enum index (merged here by R8): state n (1-based) is index n - 1, as da.e0_2.a.
    @JvmStatic
    fun F(state: Int): Int = state - 1

    @JvmStatic
    fun A(prefix: String, name: String, suffix: String, error: Throwable?) {}

    @JvmStatic
    fun j(error: Throwable): Notes = Notes()

    class Notes {
        @JvmField val s: MutableList<String> = ArrayList()
    }

    fun o(prefix: String, value: Any?): String = prefix + value

    // m and l: the outlined joins prefix + n (+ suffix) that the two-weeks widget's cell layout names use.
    @JvmStatic
    fun m(n: Int, prefix: String, suffix: String): String = prefix + n + suffix

    @JvmStatic
    fun l(n: Int, prefix: String): String = prefix + n

    @JvmStatic
    fun t(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()
}
