// Stands in for the Moloco SDK's (not served) video player, R8 name videoplayer.j_2, as the blurred
// video background (vast.render.linear.blur.a_2) uses it: p() its player view, a(...) / r(...) the
// source and listener it is handed.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer

interface j_2 {
    fun p(): android.view.View?
    fun a(source: Any?)
    fun r(listener: Any?)
}
