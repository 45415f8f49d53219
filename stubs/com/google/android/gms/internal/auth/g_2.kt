// Stand-in for com.google.android.gms.internal.auth.g_2, an unidentified class into which R8 merged
// several two-field holders (not served under this name; kept only so the merged uses compile):
//   kind 10  the Moloco web-view loader's load callback (b the renderer's load listener, c its
//            controller), handed to g0_2's loader (none here, so it is never called back)
// Other callers read b and c as the CardView delegate's background and card; app.cache.sync.AppUtils
// only keeps a static field of it.
package com.google.android.gms.internal.auth

class g_2(@JvmField val kind: Int, @JvmField val b: Any?, @JvmField val c: Any?) {
    constructor() : this(0, null, null)

    // The CardView delegate's setShadowPadding: c is the card, padded by the shadow insets.
    fun C(left: Int, top: Int, right: Int, bottom: Int) = (c as android.view.View).setPadding(left, top, right, bottom)
}
