// Unidentified SDK internal (R8-merged): a listener kept in a ListenerEntry's registry.
// Kept only so DispatchingCallback's case 9 compiles.
package registration

interface Listener
