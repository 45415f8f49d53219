// Unidentified SDK internal (R8-merged): an entry whose registry a DisposableEffect adds a listener to
// (and the j_2 disposal, kind 3, removes it from). Kept only so DispatchingCallback's case 9 compiles.
package registration

class ListenerEntry {
    @JvmField val registry: MutableCollection<Listener> = LinkedHashSet()
}
