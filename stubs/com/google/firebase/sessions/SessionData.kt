// Stand-ins for Firebase Sessions' SessionData and SessionDetails (firebase-sessions is not on the
// class path): the current session and when the app went to the background.
package com.google.firebase.sessions

data class SessionDetails(val sessionId: String, val firstSessionId: String, val sessionIndex: Int, val sessionStartTimestampUs: Long)

data class SessionData(val sessionDetails: SessionDetails?, val backgroundTime: Any? = null) {
    companion object {
        /** R8's a(): the lazily made serializer of a child value; there is none here. */
        @JvmStatic
        fun a(): Any? = null
    }
}
