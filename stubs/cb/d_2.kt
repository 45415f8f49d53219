// Stands in for the Moloco SDK's (not served) analytics (ACM) metrics recorder, R8 name cb.d_2, made
// from its metrics client (a), its operations config (b) and the coroutine scope it works in (scope).
// app.dispatch.DispatchRunnable (kind 14) launches its flush in that scope; nothing is sent.
// app.task.DispatchingSuspendLambda case 1 runs its b.
package cb

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class d_2(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val scope: CoroutineScope) {
    constructor(b: Any?) : this(null, b, CoroutineScope(Dispatchers.Default))
}
