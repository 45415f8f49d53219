// Stand-in for the Moloco SDK's R8-renamed attach-state listener (not served): does nothing, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View

class u_2 : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}
    override fun onViewDetachedFromWindow(v: View) {}
}
