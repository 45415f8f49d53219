package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

// Stands in for Moloco SDK's countdown start value wrapper (R8 name v_2; not served).
// a: the wrapped start seconds, as AppUtils.countdownButton reads it.
class v_2(@JvmField val a: Any?)
