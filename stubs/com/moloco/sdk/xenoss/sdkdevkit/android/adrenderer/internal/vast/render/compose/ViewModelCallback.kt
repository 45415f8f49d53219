// Stand-in for the Moloco SDK's R8-merged view model callback lambda (Moloco is not served):
// kind 3 gives the linear ad's video duration to the freeze-frame view.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearAd

class ViewModelCallback(@JvmField val viewModel: Any?, @JvmField val kind: Int) : () -> Long {
    override fun invoke(): Long = (viewModel as LinearAd).durationMs
}
