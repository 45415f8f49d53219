// Stand-in for an unidentified suspend block (R8 name sl.a_2) that MultiStateContinuation case 9
// runs on IO with a repository; nothing constructs that case, so it loads nothing.
package sl

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class a_2(private val repository: Any?, private val completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
