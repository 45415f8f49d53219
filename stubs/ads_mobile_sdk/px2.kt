// Stand-in for a next-gen Google Mobile Ads SDK internal (not served), for the members that the
// R8-merged com.moloco.sdk.internal.error.crash.data.local.e_2 and common.AdRenderTask call:
// an ad request: e its tracer, c its metrics (a: the request config filled before loading), f and
// g the values copied into it, h the id whose m() is copied; a() loads (nothing here).
package ads_mobile_sdk

open class px2 {
    @JvmField var e: g83? = null
    @JvmField val c = Metrics()
    @JvmField var f: Any? = null
    @JvmField var g: Any? = null
    @JvmField var h: Id? = null

    open suspend fun a(): Any? = null

    class Metrics {
        @JvmField val a = Config()
    }

    class Config {
        @JvmField var a: Any? = null
        @JvmField var b: String = ""
        @JvmField var c: Any? = null
        @JvmField var f: Boolean = false
    }

    fun interface Id {
        fun m(): String
    }
}
