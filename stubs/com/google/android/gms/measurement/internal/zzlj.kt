// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): the sGTM upload worker (thread check I, its measurement object a_4).
package com.google.android.gms.measurement.internal

class zzlj(@JvmField val a_4: Any?) {
    fun I() {}
}
