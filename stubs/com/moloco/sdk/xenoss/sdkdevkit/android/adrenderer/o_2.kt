// Stand-in for a Moloco SDK internal (not served) that the R8-merged i8.g_2 uses in its ad teardown:
// the destroyable ad renderer interface.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

interface o_2 {
    fun destroy()
}
