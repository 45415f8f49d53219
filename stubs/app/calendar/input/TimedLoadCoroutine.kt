// Stands in for the Moloco VAST ad's main load (not served), run through async with a time limit: its
// result is a com.moloco.sdk.internal result (m0_2 loaded, l0_2 failed). Loads nothing: fails.
package app.calendar.input

import com.moloco.sdk.internal.l0_2
import kotlinx.coroutines.CoroutineScope

class TimedLoadCoroutine(
    @JvmField val timeMillis: Long, @JvmField val loader: Any?, @JvmField val extra: Any?, @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = l0_2(null)
}
