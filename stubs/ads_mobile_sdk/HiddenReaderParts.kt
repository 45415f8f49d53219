// Stand-ins for R8-renamed parts of the next-gen Google Mobile Ads SDK (not served) that
// app.network.NetworkMonitor and app.holder.TaggedHolder call: p34 (byte store), t1_2 (byte reader
// interface), u1 (constant masking), n34 (string unmasking), zr_2 (lock object). They only let those
// files compile: nothing hidden is decoded here; the masking functions are deliberately not implemented.
package ads_mobile_sdk

class p34(@JvmField val a: ByteArray) {
    fun a(i: Int): Byte = a[i]
}

interface t1_2 {
    fun a(p: p34, i: Int): Byte

    fun a(p: p34, i: Int, i1: Int): p34

    fun a(): t1_2
}

object u1 {
    @JvmStatic
    fun b(a: Int, b: Int, c: Int, d: Int): Int = throw UnsupportedOperationException("hidden data is not decoded here")

    // app.io.PurchaseTask: one ad config of an ad response; the stand-in builds no ad.
    @JvmStatic
    fun g(config: app.json.AdEventInfo, index: Int, scope: app.async.WorkScope): i2_2? = null
}

object n34 {
    @JvmStatic
    fun a(s: String): String = throw UnsupportedOperationException("hidden data is not decoded here")
}

class zr_2
