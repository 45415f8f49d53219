package b7

import kotlinx.coroutines.CoroutineScope

/**
 * An R8-merged app lambda; kind 16 (MultiStateContinuation case 11) tells the completion listener
 * that the birthday events were added, in the context the caller switched to (the main thread).
 */
class b_2(private val listener: () -> Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = listener()
}
