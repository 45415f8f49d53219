// Stand-in for Firebase Sessions' SessionData (firebase-sessions is not on the class path): the
// current session's details and when the app went to the background.
package com.google.firebase.sessions

data class SessionData(val sessionDetails: Any?, val backgroundTime: Any? = null) {
    companion object {
        /** R8's a(): the lazily made serializer of a child value; there is none here. */
        @JvmStatic
        fun a(): Any? = null
    }
}
