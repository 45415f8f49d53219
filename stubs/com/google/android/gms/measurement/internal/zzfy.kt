// Stand-in for play-services-measurement's flag list (zzfy; not served): reading a initializes it.
package com.google.android.gms.measurement.internal

object zzfy {
    @JvmField val a: List<Any?> = emptyList()
}
