// Stands in for the Moloco SDK's (not served) impression-level revenue (ILRD) service, R8 name
// ilrd.f_2: p guards the report and c(reporter) sends it (common.AdRenderTask kind 15; the
// stand-in sends nothing); app.util2.ResourceHolder's bid-token provider reads d() (refreshes the
// session state), m the scheduler (an app.util2.ResourceHolder of kind 3) and d its delay in
// milliseconds, q the current session (never started here, so always null).
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.sync.Mutex

class f_2 {
    @JvmField val p = Mutex()
    @JvmField var m: Any? = null
    @JvmField var d: Long = 0L
    @JvmField var q: IlrdSession? = null

    fun d() {}

    companion object {
        @JvmStatic
        suspend fun c(reporter: f_2) {}
    }
}

/** The stand-in's session: b() its details, c() its id, d its start time. */
class IlrdSession(@JvmField val d: Long) {
    fun b(): IlrdSessionInfo = IlrdSessionInfo()
    fun c(): String? = null
}

/** The session details the bid token carries (all empty in the stand-in). */
class IlrdSessionInfo {
    fun g(): Any? = null
    fun h(): Any? = null
    fun i(): Any? = null
    fun j(): Any? = null
    fun k(): Any? = null
    fun l(): Any? = null
}
