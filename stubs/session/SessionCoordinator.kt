// Stand-in for session.SessionCoordinator, an unidentified library class (R8 name; not served under
// it), kept only so the merged runnable branch (priridor.DispatchRunnable kind 3) compiles: it
// dispatches code 1028 with a SessionAction to the current session, then releases its monitor.
// Nothing is dispatched here.
package session

import java.util.concurrent.Semaphore

class SessionCoordinator {
    @JvmField
    val monitor = Semaphore(0)

    fun currentSession(): Any? = null

    fun dispatch(session: Any?, code: Int, action: SessionAction) {}
}
