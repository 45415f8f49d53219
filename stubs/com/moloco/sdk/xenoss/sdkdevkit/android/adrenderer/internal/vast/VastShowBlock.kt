// Stands in for the Moloco VAST show block (not served) that R8 merged into a class named b0.j_2
// (the same short name stands for a Compose lifecycle block elsewhere). On the main thread it would
// start VastActivity with the ad, renderer, show callback, context and ad id; without the SDK it
// shows nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.r_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.a_2
import kotlinx.coroutines.CoroutineScope

class VastShowBlock(
    val vastAd: a_2,
    val renderer: r_2,
    val callback: Any?,
    val context: Context,
    val adId: Any?,
    completion: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
