// Stand-ins for Firebase Sessions internals (not on the class path) that the R8-merged
// app.background.MultiStateContinuation (case 19) calls: x0_2 where a session id came from,
// q0_2 the lifecycle handler (e its coroutine context), y0_2 the stored-data update and o0_2 the
// block that hands a new session to the handler. The stand-ins send nothing.
package pk

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

enum class x0_2 { FALLBACK }

class q0_2(@JvmField val e: CoroutineContext = EmptyCoroutineContext)

class y0_2(private val repository: a1_2, private val completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(data: Any?): Any? = data
}

class o0_2(private val handler: q0_2, private val details: Any?, private val completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
