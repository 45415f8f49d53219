// Unidentified SDK internal (R8-merged; no served class matches): holds the running job under a lock.
// Kept only so DispatchingCallback's case 2 compiles.
package jobs

import kotlinx.coroutines.Deferred

class JobTracker {
    @JvmField val lock = Any()
    @JvmField var currentJob: Deferred<*>? = null
}
