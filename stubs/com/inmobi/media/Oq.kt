// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Oq (not served): its view entry does nothing, no network.
package com.inmobi.media

object Oq {
    @JvmStatic
    fun a(view: android.view.View, target: Nq) {}
}
