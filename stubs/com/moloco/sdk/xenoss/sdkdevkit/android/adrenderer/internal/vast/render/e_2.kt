// Stands in for the Moloco VAST ad's idle countdown state (R8 name vast.render.e_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class e_2 : f_2()
