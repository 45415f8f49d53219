// Stands in for the Moloco VAST ad's playback/UI events (R8 name vast.render.ad.d_2; not served).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad

abstract class d_2
