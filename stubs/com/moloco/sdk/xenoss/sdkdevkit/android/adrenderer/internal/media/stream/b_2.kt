package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stands in for Moloco SDK's media-stream GET request block (R8 name b_2; not served).
// Runs as the suspend block AppUtils.executeRequest passes to withContext; the stand-in does no
// network work and answers false (request not done). R8 merged other blocks into the same class
// (kind 19: a VAST display event posted for a controller), so the second value may be any object.
class b_2(
    @JvmField val client: Any?,
    @JvmField val url: Any?,
    @JvmField val continuation: Any?,
    @JvmField val flags: Int,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /** The merged companion blocks (kind 18: a static companion's tap input) capture only a controller. */
    constructor(controller: Any?, continuation: Any?, flags: Int) : this(controller, null, continuation, flags)

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? = false
}
