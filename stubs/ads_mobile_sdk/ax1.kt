// Stand-in for a next-gen Google Mobile Ads SDK internal (not served) that i8.g_2 uses:
// a factory built from seven providers.
package ads_mobile_sdk

class ax1(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Any?,
)
