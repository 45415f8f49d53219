// Stands in for the Moloco VAST ad's render/countdown state (R8 name vast.render.f_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

abstract class f_2
