// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 calls:
// a trace span: a(error) records, b(error) ends with the error; closing ends it.
package ads_mobile_sdk

class hs3 : java.io.Closeable {
    fun a(error: Throwable) {}

    fun b(error: Throwable) {}

    override fun close() {}

    companion object {
        @JvmStatic
        fun a(name: s11, attributes: List<Any?>, start: Boolean): hs3 = hs3()

        /** The current trace state; a is the open parent trace, if any (common.AdRenderTask). */
        @JvmStatic
        fun b(): State = State()
    }

    class State {
        @JvmField val a: Any? = null
    }
}
