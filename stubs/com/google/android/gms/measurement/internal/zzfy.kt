// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): measurement flags, with no remote values; u is the list of HTTP codes after which
// an sGTM upload backs off, empty here; a the flag list (empty).
package com.google.android.gms.measurement.internal

class zzfy(private val defaultValue: Any?) {
    // The flag's value; the stand-in has no remote values, so always the default.
    fun a(override: Any?): Any? = defaultValue

    companion object {
        @JvmField val u = zzfy("")
        @JvmField val a: List<Any?> = emptyList()
    }
}
