// Stand-in for Firebase Sessions' session repository (R8 name pk.a1_2; not on the class path):
// e the stored session data, b the session generator, c the lifecycle handler, h the current
// session data; e(data) says whether a new session starts, a(repo, id, source) records its id.
package pk

import androidx.datastore.core.DataStore
import com.google.firebase.sessions.SessionData
import com.google.firebase.sessions.SessionDetails

class a1_2(
    @JvmField val e: DataStore<Any?>,
    @JvmField val b: Generator,
    @JvmField val c: Any?,
) {
    @JvmField var h: SessionData? = null

    fun e(data: SessionData): Boolean = true

    fun interface Generator {
        fun a(previous: SessionDetails?): SessionDetails
    }

    companion object {
        @JvmStatic
        fun a(repository: a1_2, sessionId: String, source: x0_2) {}
    }
}
