// Stand-in for Firebase Crashlytics' metadata file store (MetaDataStore; not served): keeps nothing, no network.
package app.keys

class KeyValueStore {
    fun writeKeyData(sessionId: String, keyData: Map<*, *>, isInternal: Boolean) {}
}
