// Stands in for Moloco ad-renderer's icon-and-label button style (R8 name ui.z_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter

class z_2(
    @JvmField val icon: Painter?,
    @JvmField val text: String,
    @JvmField val color: Long,
    @JvmField val shape: Shape,
    @JvmField val background: Long,
) : b0_2()
