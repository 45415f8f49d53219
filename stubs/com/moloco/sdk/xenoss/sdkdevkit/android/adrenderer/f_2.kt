// Stands in for the Moloco ad renderer's load listener (not served): a loaded, c failed internally,
// l failed with a load error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2

interface f_2 {
    fun a()

    fun c(internalError: c_2)

    fun l(error: a_2)
}
