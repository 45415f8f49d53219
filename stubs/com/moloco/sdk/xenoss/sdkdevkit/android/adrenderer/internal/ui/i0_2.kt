package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

// Stands in for Moloco SDK's countdown-button restart block (R8 name i0_2; not served).
// Holds the arguments AppUtils.countdownButton would be re-run with.
class i0_2(
    @JvmField val initialSecondsLeft: Any?,
    @JvmField val canClose: Boolean,
    @JvmField val onCountdownFinished: Any?,
    @JvmField val onClick: Any?,
    @JvmField val onButtonRendered: Any?,
    @JvmField val content: Any?,
    @JvmField val showProgress: Boolean,
    @JvmField val pauseFlow: Any?,
    @JvmField val changed: Int,
)
