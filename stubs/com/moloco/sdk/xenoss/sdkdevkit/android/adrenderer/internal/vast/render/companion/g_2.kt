// Stands in for Moloco SDK's VAST companion view model (R8 name g_2; not served); only passed on
// to the tap handler (common.AdRenderTask kind 24).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

class g_2
