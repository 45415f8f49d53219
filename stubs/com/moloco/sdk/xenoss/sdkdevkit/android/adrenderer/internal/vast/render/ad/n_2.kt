// Stands in for the Moloco VAST ad's custom view content (R8 name vast.render.ad.n_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

class n_2
