// Stands in for the Moloco VAST companion's static (image) content (R8 name vast.render.q_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class q_2
