// Stand-in for the Moloco SDK's R8-renamed ad-view controller (not served): attaching does nothing, no network.
package com.moloco.sdk.internal

import android.widget.FrameLayout

class c_2 {
    companion object {
        @JvmStatic
        fun a(controller: c_2, layout: FrameLayout) {}
    }
}
