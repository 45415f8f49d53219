// Stands in for Moloco SDK's VAST DEC (end card) view model (R8 name b_2; not served); only passed
// on to the tap handler (common.AdRenderTask kind 25).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec

class b_2
