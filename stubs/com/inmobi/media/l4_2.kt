// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.l4 (not served): its click entry does nothing, no network.
package com.inmobi.media

import android.view.View

class l4_2 {
    companion object {
        @JvmStatic
        fun a(target: l4_2, view: View) {}
    }
}
