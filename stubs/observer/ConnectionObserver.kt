// Stand-in for observer.ConnectionObserver, an unidentified library class (R8 name the app's
// receiver uses; not served under it), kept only so the merged receiver branch compiles: a
// broadcast makes the receiver call refresh.
package observer

fun interface ConnectionObserver {
    fun refresh()
}
