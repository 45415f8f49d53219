// Stands in for the Moloco static ad renderer (not served): c renders (markup, options, d, k).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.model.a_2

class d_2(@JvmField val c: Renderer, @JvmField val d: Any?, @JvmField val k: Any?) {
    fun interface Renderer {
        suspend fun a(markup: String, options: a_2, webView: Any?, listener: Any?)
    }
}
