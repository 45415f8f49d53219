package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// Stands in for Moloco ad-renderer's icon-button defaults (R8 name a_2; not served):
// c = button size, d = background colour, e = shape, a_4 = button inset, b = stroke colour.
object a_2 {
    val c: DpSize = DpSize(48.dp, 48.dp)
    val d: Color = Color.Transparent
    @JvmField val e: Shape = CircleShape
    val a_4: Dp = 8.dp
    val b: Color = Color.Transparent
}
