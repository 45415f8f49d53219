// Stand-in for the Moloco SDK's R8-renamed pre-draw listener (not served): lets every draw proceed, no network.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.ViewTreeObserver

class a1_2 : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean = true
}
