// Stands in for the Moloco VAST ad's failure event (R8 name vast.render.ad.c_2; not served): a the error.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.c_2 as RenderError

class c_2(@JvmField val a: RenderError) : d_2()
