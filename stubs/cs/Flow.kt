// Maps R8 names of kotlinx-coroutines flow classes and of FlowKt helpers (merged by R8 into cs.b1_2) to the real ones:
//   b1_2.j(block)                           flow(block)
//   b1_2.v(flow, scope, started, initial)   flow.stateIn(scope, started, initial)
//   j1_2()                                  SharingStarted.Eagerly (R8 kept the internal StartedEagerly constructor)
//   b1_2.u(flow, scope)                     flow.launchIn(scope)
package cs

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.Job

typealias l = Flow<Any?>
typealias v0_2 = StateFlow<Any?>
typealias k1_2 = StateFlow<Any?>
typealias m_2 = FlowCollector<Any?>

fun j1_2(): SharingStarted = SharingStarted.Eagerly

object b1_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun j(block: Any?): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)

    @JvmStatic fun v(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): StateFlow<Any?> =
        flow.stateIn(scope, started, initialValue)

    @JvmStatic fun u(flow: Flow<Any?>, scope: CoroutineScope): Job = flow.launchIn(scope)
}
