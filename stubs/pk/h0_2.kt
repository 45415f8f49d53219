// Stands in for Firebase Sessions' SessionData serializer (R8 name pk.h0_2; Firebase is not on the
// class path): its session generator (a), whose a(current) makes the details of a new session;
// there are none here.
package pk

class h0_2(@JvmField val a: Generator) {
    class Generator {
        fun a(current: Any?): com.google.firebase.sessions.SessionDetails? = null
    }
}
