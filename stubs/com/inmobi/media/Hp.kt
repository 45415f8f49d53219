// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Hp (not served): its view entry does nothing, no network.
package com.inmobi.media

object Hp {
    @JvmStatic
    fun a(view: android.view.View, target: Gp) {}
}
