// Stand-in for RevenueCat's remote-config holder (R8 name e_2; the package is not in the served
// purchases 9.19): l_2 whether it is enabled, b its source (n() the loaded config, or null), u the
// config's version (readers read again when it changed meanwhile).
package com.revenuecat.purchases.common.remoteconfig

class e_2(@JvmField val b: Source) {
    @JvmField var l_2: Boolean = false
    @JvmField val u = java.util.concurrent.atomic.AtomicInteger()

    fun interface Source {
        fun n(): Any?
    }

    // The suspending reads whose resumed frames app/remoteconfig keeps (the *Continuation files).
    // Nothing is fetched here, so each finds no value.
    suspend fun e(): Any? = null

    suspend fun f(): Any? = null

    suspend fun g(type: Any?, key: Any?): Any? = null

    companion object {
        @JvmStatic
        suspend fun a(config: e_2, type: Any?): Any? = null

        @JvmStatic
        suspend fun b(config: e_2, type: Any?, items: Any?): Any? = null

        @JvmStatic
        suspend fun d(config: e_2, key: Any?, type: Any?): Any? = null
    }
}
