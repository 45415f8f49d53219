package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.State

// Stands in for Moloco SDK's countdown-finished effect block (R8 name s_2; not served).
// Holds the seconds state and the finish callback AppUtils.countdownButton gives it; run as the
// LaunchedEffect block, it calls the latest finish callback once no seconds are left.
class s_2(
    @JvmField val secondsLeft: Any?,
    @JvmField val onFinished: Any?,
    @JvmField val continuation: Any?,
    @JvmField val flags: Int,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if ((secondsLeft as State<*>).value == 0u) {
            (onFinished as State<() -> Unit>).value.invoke()
        }
        return Unit
    }
}
