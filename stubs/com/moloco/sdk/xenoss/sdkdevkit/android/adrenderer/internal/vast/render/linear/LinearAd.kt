// Stand-in for the Moloco SDK's linear (video) ad view model (Moloco is not served): the local
// media file, its duration and whether playback completed, which the freeze-frame view reads.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear

import kotlinx.coroutines.flow.StateFlow

interface LinearAd {
    val lastFrame: String
    val durationMs: Long
    val frameState: StateFlow<Boolean>
}
