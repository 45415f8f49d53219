// Stand-in for Compose runtime's private produceState effect lambda `m0.v1_2` (R8-renamed; its scope
// class ProduceStateScopeImpl is private too): runs the producer on the given state inside the
// effect's coroutine. The last two arguments (continuation, arity) are unused.
package m0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

fun v1_2(
    producer: (Any?, Any?) -> Any?,
    state: MutableState<Any?>,
    unused: Any?,
    arity: Int
): suspend CoroutineScope.() -> Unit = {
    val scope = object : ProduceStateScope<Any?>, MutableState<Any?> by state, CoroutineScope by this {
        override suspend fun awaitDispose(onDispose: () -> Unit): Nothing {
            try {
                suspendCancellableCoroutine<Nothing> { }
            } finally {
                onDispose()
            }
        }
    }
    @Suppress("UNCHECKED_CAST")
    (producer as suspend ProduceStateScope<Any?>.() -> Unit).invoke(scope)
}
