// Maps R8 names of kotlinx-coroutines flow classes and of FlowKt helpers (merged by R8 into cs.b1_2) to the real ones:
//   b1_2.j(block)                           flow(block)
//   b1_2.v(flow, scope, started, initial)   flow.stateIn(scope, started, initial)
//   b1_2.h(block)                           channelFlow(block)
//   b1_2.k(flow, action)                    flow.collectLatest(action)
//   j1_2()                                  SharingStarted.Eagerly (R8 kept the internal StartedEagerly constructor)
//   b1_2.u(flow, scope)                     flow.launchIn(scope)
package cs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Job

typealias l = Flow<Any?>
typealias v0_2 = StateFlow<Any?>
typealias k1_2 = StateFlow<Any?>
typealias m_2 = FlowCollector<Any?>
/** A shared flow (an ad view's touch events in ViewTouchListener). */
typealias a1_2 = kotlinx.coroutines.flow.SharedFlow<Any?>

fun j1_2(): SharingStarted = SharingStarted.Eagerly

object b1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(block: Any?): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun h(block: Any?): Flow<Any?> = channelFlow(block as suspend ProducerScope<Any?>.() -> Unit)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic suspend fun k(flow: Flow<Any?>, action: Any?) = flow.collectLatest(action as suspend (Any?) -> Unit)

    @JvmStatic fun v(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic fun u(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
