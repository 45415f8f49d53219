// Stand-in for Moloco's R8-renamed ad banner (adrenderer.internal.ui.h): a.a(url) is its link opener. Not served; opens nothing, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class h_2(val a: LinkOpener) {
    fun interface LinkOpener {
        fun a(url: String)
    }
}
