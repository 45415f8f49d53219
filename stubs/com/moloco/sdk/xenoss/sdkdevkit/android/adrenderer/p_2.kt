// Stands in for a Moloco rendered ad (not served): l() is the flow its display states are emitted to.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import kotlinx.coroutines.flow.MutableSharedFlow

class p_2 {
    private val states = MutableSharedFlow<Any?>(extraBufferCapacity = 8)

    fun l(): MutableSharedFlow<Any?> = states
}
