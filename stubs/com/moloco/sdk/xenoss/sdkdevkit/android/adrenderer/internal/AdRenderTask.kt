// Stand-ins for Moloco ad-renderer internals (Moloco is not served) that app.calendar.input's merged
// EventLambda runs under a timeout: a render task, a render session, and one step of a session,
// which renders nothing and gives null.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AdRenderTask

class AdRenderSession

class AdRenderStep(@JvmField val session: AdRenderSession, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
