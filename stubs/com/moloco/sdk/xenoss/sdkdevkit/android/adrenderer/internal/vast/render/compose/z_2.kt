// Stand-in for the Moloco SDK's VAST compose helpers (R8 name z_2, not served), kept only so the
// merged companion UI in app.context.Utils compiles: j draws a static (image) companion; here it
// draws nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.q_2

object z_2 {
    @Composable
    @JvmStatic
    fun j(content: q_2, modifier: Modifier) {}
}
