// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged common.AdRenderTask calls:
// an ad session: e its Open Measurement owner, d its config, i its measurement session.
package ads_mobile_sdk

class je2(@JvmField val e: Omid, @JvmField val d: Config) {
    @JvmField
    var i: p9_2? = null

    open class Omid {
        @JvmField
        val f = Reporter()

        open fun a(session: p9_2, ad: h41) {}
    }

    class Reporter {
        fun a(event: String, error: Throwable) {}
    }

    /** T the format (a creative type, b events owner), H the impression type asked for, x content URL. */
    class Config(@JvmField val T: Format, @JvmField val H: e2_2?, @JvmField val x: Any?)

    class Format(@JvmField val a: cg2, @JvmField val b: Any?)
}
