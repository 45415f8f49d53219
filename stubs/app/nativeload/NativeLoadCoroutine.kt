// Stands in for the Moloco native ad load step (not served), run through async: loads one ad with the
// load parameters within a time limit. Loads nothing.
package app.nativeload

import kotlinx.coroutines.CoroutineScope

class NativeLoadCoroutine(
    @JvmField val ad: Any?, @JvmField val params: Any?, @JvmField val timeMillis: Long, @JvmField val extra: Any?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = null
}
