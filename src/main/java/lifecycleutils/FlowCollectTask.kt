package lifecycleutils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

/** Coroutine body that collects [flow] and hands every value to [action]. */
class FlowCollectTask(
    private val flow: Flow<*>,
    private val action: (Any?) -> Any?,
    continuation: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flow.collect { action(it) }
    }
}
