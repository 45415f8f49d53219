// Stand-in for the InMobi SDK's R8-renamed class com.inmobi.media.Z3 (not served): its click entry does nothing, no network.
package com.inmobi.media

import android.view.View

class Z3 {
    companion object {
        @JvmStatic
        fun a(target: Z3, view: View) {}
    }
}
