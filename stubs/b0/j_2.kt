// Stand-in for the private producer lambda `b0.j_2` of lifecycle-runtime-compose's
// collectAsStateWithLifecycle (androidx.lifecycle.compose.FlowExtKt, R8-renamed, not public): while
// the lifecycle is at least minActiveState, the flow is collected into the produced state (in
// `context` unless it is empty). The last two arguments (the lambda's continuation and arity) are unused.
package b0

import androidx.compose.runtime.ProduceStateScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

fun j_2(
    lifecycle: Lifecycle,
    minActiveState: Lifecycle.State,
    context: CoroutineContext,
    flow: Flow<Any?>,
    unused: Any?,
    arity: Int
): suspend ProduceStateScope<Any?>.() -> Unit = {
    lifecycle.repeatOnLifecycle(minActiveState) {
        if (context == EmptyCoroutineContext) {
            flow.collect { value = it }
        } else withContext(context) {
            flow.collect { value = it }
        }
    }
}
