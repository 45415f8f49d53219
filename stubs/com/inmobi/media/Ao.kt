// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Ao (not served): its click entry does nothing, no network.
package com.inmobi.media

import android.view.View

object Ao {
    @JvmStatic
    fun a(target: Bo, view: View) {}
}
