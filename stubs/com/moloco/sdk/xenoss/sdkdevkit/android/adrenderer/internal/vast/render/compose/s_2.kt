// Stands in for an R8-merged result holder (R8 name s_2; Moloco and Five SDK code, not served):
// c whether it succeeded, b the error, d the value.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

class s_2(@JvmField val c: Boolean, @JvmField val b: Any?, @JvmField val d: Any?)
