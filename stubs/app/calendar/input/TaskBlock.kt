// Stand-in for an R8-merged suspend block of Moloco's ad renderer (not served) that EventLambda runs
// under a timeout: the render task and the branch; it renders nothing and gives null.
package app.calendar.input

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TaskBlock(@JvmField val target: Any?, completion: Continuation<*>?, @JvmField val kind: Int) :
    suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
