// Stand-in for session.SessionAction, an unidentified library class (R8 name; not served under it)
// that SessionCoordinator.dispatch takes, kept only so priridor.DispatchRunnable kind 3 compiles.
package session

class SessionAction(@JvmField val kind: Int)
