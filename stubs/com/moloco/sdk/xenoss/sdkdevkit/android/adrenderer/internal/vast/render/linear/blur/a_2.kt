// Stands in for the Moloco SDK's (not served) blurred video background layer, R8 name
// vast.render.linear.blur.a_2, with the members app.dispatch.DispatchRunnable (kind 16) reads:
// e the live player factory, l_2 the bound player, k its TextureView, h / i the blur sizes,
// a / p the source and listener handed to the player, m the scope for streaming, n the pending
// callback; c(view) and a() notify about the attached layer. No player is ever made here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.blur

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.j_2
import kotlinx.coroutines.CoroutineScope

class a_2(context: Context) : FrameLayout(context) {
    @JvmField var e: (() -> Any?)? = null
    @JvmField var l_2: j_2? = null
    @JvmField var k: View? = null
    @JvmField var h: Int = 0
    @JvmField var i: Int = 1
    @JvmField var a: Any? = null
    @JvmField var p: Any? = null
    @JvmField var m: CoroutineScope? = null
    @JvmField var n: Any? = null

    fun c(view: View) {}

    fun a() {}
}
