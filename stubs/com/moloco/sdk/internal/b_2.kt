// Stand-in for the Moloco SDK's R8-renamed attach listener (not served): on attach it hands the layout to
// the controller (c_2.a), as the SDK's listener does; no network.
package com.moloco.sdk.internal

import android.view.View
import android.widget.FrameLayout

class b_2(val layout: FrameLayout, val controller: c_2, val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        view.removeOnAttachStateChangeListener(this)
        c_2.a(controller, layout)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
