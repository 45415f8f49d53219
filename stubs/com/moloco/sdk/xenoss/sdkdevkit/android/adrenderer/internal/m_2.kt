// Stands in for Moloco SDK's ad renderer state holder (R8 name m_2; not served): e.d is the flow
// that common.AdRenderTask (kind 17) watches to stop the renderer's jobs.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class m_2(@JvmField val e: State) {
    class State(@JvmField val d: Flow<Any?> = emptyFlow())
}
