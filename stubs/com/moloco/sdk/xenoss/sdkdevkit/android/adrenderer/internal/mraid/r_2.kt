// Stand-in for a Moloco SDK internal (not served) that the R8-merged i8.g_2 uses in its ad teardown:
// the MRAID ad controller; destroy() releases it (nothing to release here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid

class r_2 {
    fun destroy() {}
}
