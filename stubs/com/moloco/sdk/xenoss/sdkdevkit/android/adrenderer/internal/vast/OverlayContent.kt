// Stand-in for the Moloco SDK's R8-merged overlay content lambda (Moloco is not served); as a
// composable block (composer, changed) it draws nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import androidx.compose.runtime.Composer

class OverlayContent(@JvmField val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {}
}
