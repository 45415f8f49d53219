// Stands in for the Moloco VAST ad's running countdown state (R8 name vast.render.d_2; not served): a the
// seconds left.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class d_2(@JvmField val a: Int) : f_2()
