// Stand-in for the state value of an unserved SDK (the SDK is not identified; R8 put it under
// androidx.datastore.preferences.protobuf.l, which MultiHolder imports under that name): three codes,
// of which c is the state (1 at start, 2 completed, 3 otherwise), and the details.
package state

class StateValue(@JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int, @JvmField val e: Any?)
