// Stands in for Moloco SDK's view-visibility producer (R8 name v_2; not served): sends whether the
// view is shown now and on each global layout, until the flow is closed (common.AdRenderTask kind 20).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.View
import android.view.ViewTreeObserver
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class v_2(private val view: View, private val completion: Any?, private val kind: Int) : suspend (ProducerScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProducerScope<Any?>) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener { scope.trySend(view.isShown) }
        scope.send(view.isShown)
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        scope.awaitClose { view.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }
}
