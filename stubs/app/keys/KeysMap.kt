// Stand-in for Firebase Crashlytics' custom-keys map (KeysMap; Crashlytics is not served): the key/value map only.
package app.keys

class KeysMap {
    val keyValues: MutableMap<String, String> = HashMap()
}
