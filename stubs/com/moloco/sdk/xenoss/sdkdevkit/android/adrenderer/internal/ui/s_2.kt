package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

// Stands in for Moloco SDK's countdown-finished effect block (R8 name s_2; not served).
// Holds the seconds state and the finish callback AppUtils.countdownButton gives it.
class s_2(
    @JvmField val secondsLeft: Any?,
    @JvmField val onFinished: Any?,
    @JvmField val continuation: Any?,
    @JvmField val flags: Int,
)
