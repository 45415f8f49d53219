// Stands in for Moloco SDK's alignment helper (R8 name internal.s_2; not served): e maps a model's
// horizontal and vertical alignment to a Compose Alignment (stand-in: top end).
package com.moloco.sdk.internal

import androidx.compose.ui.Alignment

object s_2 {
    @JvmStatic
    fun e(horizontal: Any?, vertical: Any?): Alignment = Alignment.TopEnd
}
