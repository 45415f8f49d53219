// Stand-in for an R8-merged suspend block of Moloco's ad renderer (not served) that ViewTouchListener
// launches for each touch on an ad view (kind 8): the touch, the screen, the ad view, its touch
// flow and the branch; it sends nothing.
package app.callbacks

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SuspendTask(
    @JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?, @JvmField val fourth: Any?,
    completion: Continuation<*>?, @JvmField val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
