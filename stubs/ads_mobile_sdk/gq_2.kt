// Stand-in for an R8 outlined string-building helper of the next-gen Google Mobile Ads SDK (not served),
// ads_mobile_sdk.gq_2, as its callers use it: c appends three parts to a builder and returns the text,
// d starts a builder with two parts.
package ads_mobile_sdk

object gq_2 {
    @JvmStatic
    fun c(builder: StringBuilder, a: String?, b: String?, c: String?): String = builder.append(a).append(b).append(c).toString()

    @JvmStatic
    fun d(a: String?, b: String?): StringBuilder = StringBuilder().append(a).append(b)
}
