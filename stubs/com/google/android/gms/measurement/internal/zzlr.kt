// Stand-in for a Google Analytics for Firebase internal (play-services-measurement is not served by
// any registry): an sGTM upload's outcome and its stored code a.
package com.google.android.gms.measurement.internal

enum class zzlr(@JvmField val a: Int) {
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3)
}
