/*
 * Wraps a session id string with value equality: two instances are equal and share a hash code
 * exactly when their ids match, and toString prints SessionDetails(sessionId=...).
 */
package app.session

class SessionDetails2(
    val sessionId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionDetails2) return false

        if (sessionId != other.sessionId) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionId.hashCode()
    }

    override fun toString(): String {
        return "SessionDetails(sessionId=$sessionId)"
    }
}
