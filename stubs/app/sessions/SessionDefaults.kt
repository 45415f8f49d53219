/*
 * Stands in for Firebase Sessions' default session configs (SessionConfigsSerializer.defaultValue,
 * internal to firebase-sessions), which answer a corrupt configs DataStore.
 */
package app.sessions

class SessionDefaults private constructor() {
    companion object {
        @JvmField
        val EMPTY = SessionDefaults()
    }
}
