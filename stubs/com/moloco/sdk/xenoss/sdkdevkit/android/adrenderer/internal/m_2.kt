// Stands in for the Moloco SDK's (not served) ad renderer controller, R8 name internal.m_2: e.d is
// the flow that common.AdRenderTask (kind 17) watches to stop the renderer's jobs, destroy() what
// app.dispatch.DispatchRunnable posts. Holds nothing, does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

open class m_2(@JvmField val e: State = State()) {
    class State(@JvmField val d: Flow<Any?> = emptyFlow())

    fun destroy() {}
}
