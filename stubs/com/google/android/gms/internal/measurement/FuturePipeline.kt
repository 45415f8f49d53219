// Stand-ins for the measurement SDK's future pipeline (not served; R8-renamed), as i8.g_2's
// AsyncCallable kinds 6 and 7 chain it: zzui / zztp the step sources, t4_2 / u4_2 the step functions
// and combiners, zzvy.a() the trace scope, zzwy a scoped async function. Nothing is computed here:
// fi.o0_2.i hands its input future back unchanged.
package com.google.android.gms.internal.measurement

class zzui

class zztp

class t4_2(@JvmField val a: Any?, @JvmField val b: Int)

class u4_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?)

object zzvy {
    @JvmStatic
    fun a(): Any? = null
}

class zzwy(@JvmField val a: Any?, @JvmField val b: Any?)
