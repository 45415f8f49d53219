// Stand-in for the Moloco SDK's (not served) viewability collector that common.AdRenderTask kind 20
// hands each visibility change of an ad view (R8 merged the real one into
// app.calendar.input.AdCoroutineTask kind 3, which does not compile); it reports nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

class VisibilityChangeCollector(
    private val view: View,
    private val producer: ProducerScope<*>,
    private val tracker: t_2,
    private val completion: Continuation<*>?
) : suspend (Any?) -> Unit {
    override suspend fun invoke(change: Any?) {}
}
