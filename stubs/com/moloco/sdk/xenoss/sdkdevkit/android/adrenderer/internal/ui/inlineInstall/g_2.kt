// Stand-in for a Moloco SDK internal (not served) of the inline store install that the R8-merged
// com.moloco.sdk.internal.error.crash.data.local.e_2 drives:
// the failure result (a).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall

class g_2 {
    companion object {
        @JvmField val a = g_2()
    }
}
