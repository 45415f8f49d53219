// An R8-merged class under the Google auth SDK's internal package (no served class matches the name):
// app.cache.sync.AppUtils only keeps a static field of it; kind 10 is the callback that
// app.calendar.input.VastLoadCoroutine hands the (not served) Moloco VAST loader with its holder and
// controller. Stand-in: holds them, does nothing.
package com.google.android.gms.internal.auth

class g_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) {
    constructor() : this(0, null, null)
}
