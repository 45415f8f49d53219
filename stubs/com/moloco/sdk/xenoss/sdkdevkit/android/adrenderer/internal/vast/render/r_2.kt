// Stands in for the Moloco VAST companion's HTML content (R8 name vast.render.r_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class r_2
