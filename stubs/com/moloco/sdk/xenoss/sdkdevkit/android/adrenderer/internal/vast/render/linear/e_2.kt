// Stands in for Moloco SDK's VAST linear (video) view model (R8 name e_2; not served); only passed
// on to the tap handler (common.AdRenderTask kind 26).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

class e_2
