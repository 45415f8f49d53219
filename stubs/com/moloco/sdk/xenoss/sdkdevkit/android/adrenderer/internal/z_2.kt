// Stand-in for a Moloco SDK internal (not served) that the R8-merged i8.g_2 uses in its ad teardown:
// the registry of open ad contexts by id (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

object z_2 {
    @JvmField val a: MutableMap<Int, Any?> = java.util.concurrent.ConcurrentHashMap()
}
