// Stand-ins for Five ad SDK internals (not served) whose R8 names other SDKs' merged code uses for
// something else, named here by what they do: the asset repository (R8 cb.d_2: f its lock, v(id)
// the loader of one asset file), the registry of live loader sets (R8 d5.d_2: a) and the error
// relay (R8 sa.e_2: kind 0 reports to an error callback, kind 1 forwards to another relay).
// Nothing is downloaded.
package com.five_corp.ad.internal

import java.lang.ref.WeakReference

class AssetRepository {
    @JvmField val f = Any()

    fun v(fileId: fa.d_2): ra.e_2 = ra.e_2()
}

class LoaderRegistry {
    @JvmField val a = ArrayList<WeakReference<ra.f_2>>()
}

class ErrorRelay(private val target: Any?, private val kind: Int) {
    fun a(error: i8.k) {
        when (kind) {
            0 -> (target as sa.c_2).a(error)
            else -> (target as ErrorRelay).a(error)
        }
    }
}
