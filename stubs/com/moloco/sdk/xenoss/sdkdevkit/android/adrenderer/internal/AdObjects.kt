package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

// Stands in for Moloco ad-renderer value classes (R8 names r0_2, s0_2, t0_2, u0_2, w0_2; not served):
// plain holders of what app.util3.SharedUtils.toAdObject copies from a bid response.
class r0_2(vararg val values: Any?)

class s0_2(val a: Any?, val b: Any?, val seats: t0_2?)

class t0_2(val a: Any?, val seats: List<Any?>)

class u0_2(vararg val values: Any?)

class w0_2(val a: Any?, val textColor: String, val backgroundColor: String, val textSize: Int, val padding: Int)
