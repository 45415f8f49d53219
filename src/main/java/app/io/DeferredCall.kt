/*
 * Wraps a call to owner.update(index) as a suspending function value, so it can be launched in any
 * coroutine scope.
 */
package app.io

import kotlinx.coroutines.CoroutineScope

internal class DeferredCall(
    private val owner: MonthAdapter,
    private val index: Int,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.update(index)
    }
}
