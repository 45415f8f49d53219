// Stand-in for Firebase Crashlytics' serializable keys map (UserMetadata.SerializeableKeysMap; not
// served): the marked snapshot reference, the queued write, its owner and the internal flag.
package app.metadata

import app.keys.KeysMap
import java.util.concurrent.atomic.AtomicMarkableReference
import java.util.concurrent.atomic.AtomicReference

class SerializableKeys(val target: Any?, val isInternal: Boolean) {
    val markedKeys: Any = AtomicMarkableReference(KeysMap(), false)
    val queuedWrite: Any = AtomicReference<Any?>(null)
}
